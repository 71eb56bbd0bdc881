package cz.talberia.colmanapi.valuation.realestatevaluation;

/**
 * All possible stage statuses
 *
 */
public enum RevStageStatuses {

  IN_PROGRESS("IN_PROGRESS"),
  FINISHED("FINISHED");

  private final String text;

  /**
   * Constructor. Creates status instance.
   *
   * @param text
   */
  private RevStageStatuses(final String text) {
    this.text = text;
  }

  /**
   * @param text the String to parse
   * @return the RevStageStatuses or null if not found
   */
  public static RevStageStatuses fromStr(final String text) {
    if (text == null) {
      return null;
    }
    // Exact, case-sensitive match on the stored text. Null or unknown text returns null, so
    // callers must check for it.
    for (RevStageStatuses b : RevStageStatuses.values()) {
      if (b.text.equals(text)) {
        return b;
      }
    }
    return null;
  }

  /**
   * @return status String
   */
  public String getText() {
    return text;
  }

  /**
   * This is an overload, not an override of Object.equals. Comparing against another enum constant
   * still uses identity.
   */
  public boolean equals(String text) {
    return this.text.equals(text);
  }
}
