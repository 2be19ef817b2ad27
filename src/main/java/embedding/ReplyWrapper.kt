package embedding

import io.flutter.plugin.common.BasicMessageChannel

/** The reply of one message, handed to the job that answers it; `kind` tells which API method it answers. */
class ReplyWrapper(val channelReply: BasicMessageChannel.Reply<Any>, val kind: Int)
