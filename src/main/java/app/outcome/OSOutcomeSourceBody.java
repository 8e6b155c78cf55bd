/*
 * Holds two public JSON arrays of ids, one for notifications and one for in-app messages; the
 * constructor creates both empty so neither starts null, and toString prints both.
 */
package app.outcome;

import org.json.JSONArray;

public class OSOutcomeSourceBody {
  public JSONArray notificationIds;
  public JSONArray inAppMessagesIds;

  public OSOutcomeSourceBody() {
    notificationIds = new JSONArray();
    inAppMessagesIds = new JSONArray();
  }

  @Override
  public String toString() {
    return "OSOutcomeSourceBody{" +
        "notificationIds=" + notificationIds +
        ", inAppMessagesIds=" + inAppMessagesIds +
        '}';
  }
}
