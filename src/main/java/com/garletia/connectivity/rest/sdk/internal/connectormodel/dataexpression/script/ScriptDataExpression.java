/*
 * Pairs a script's language name with its text; both are kept as given and returned unchanged by
 * the getters.
 */
package com.garletia.connectivity.rest.sdk.internal.connectormodel.dataexpression.script;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.dataexpression.DataExpression;

/**
 * A data expression given as a script in a named language.
 */
public class ScriptDataExpression extends DataExpression {

  private final String language;
  private final String expression;

  /**
   * The constructor checks neither value, so either may be null.
   */
  public ScriptDataExpression(String language, String expression) {
    this.language = language;
    this.expression = expression;
  }

  public String getLanguage() {
    return language;
  }

  public String getExpression() {
    return expression;
  }
}
