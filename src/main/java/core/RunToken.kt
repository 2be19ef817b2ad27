package core

import ids.WorkId

/** Stands for one run of the work [id]; stopping the run takes the token. */
class RunToken(val id: WorkId)
