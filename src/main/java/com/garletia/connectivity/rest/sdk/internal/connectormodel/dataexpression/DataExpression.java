package com.garletia.connectivity.rest.sdk.internal.connectormodel.dataexpression;

/**
 * Model a data expression that can be used as part of the connector model.
 * Note that a data expression is not a kind of {@link com.garletia.connectivity.rest.sdk.internal.connectormodel.expression.Expression}.
 */
public abstract class DataExpression {

}
