package org.mule.weave.v2.model

/**
  * The context that values are evaluated in. It holds no state yet, so `new EvaluationContext()` is
  * all a caller needs.
  */
class EvaluationContext
