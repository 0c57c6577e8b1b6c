/*
 * Raised when a value's type has no coercion to the target type; it keeps the value, and the
 * message names both types by Type.name.
 */
package org.mule.weave.v2.exception

import org.mule.weave.v2.model.types.Type
import org.mule.weave.v2.model.values.Value
import org.mule.weave.v2.parser.location.Location

case class UnsupportedTypeCoercionException(location: Location, sourceType: Type, targetType: Type, value: Value[_])
  extends ExecutionException(s"Cannot coerce ${sourceType.name} to ${targetType.name}")
