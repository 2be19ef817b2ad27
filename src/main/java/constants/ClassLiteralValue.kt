package constants

/** A class literal argument. */
class ClassLiteralValue(value: NormalClassValue) : ConstantValue(value)
