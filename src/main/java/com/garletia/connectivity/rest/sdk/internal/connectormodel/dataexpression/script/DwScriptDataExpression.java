package com.garletia.connectivity.rest.sdk.internal.connectormodel.dataexpression.script;

/**
 * Model a data expression that can be used as part of the connector model with Dw.
 */
public class DwScriptDataExpression extends ScriptDataExpression {

  /**
   * The language name "dataweave" is fixed here, so callers pass only the script text.
   */
  public DwScriptDataExpression(String expression) {
    super("dataweave", expression);
  }
}
