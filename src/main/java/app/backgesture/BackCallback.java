/*
 * Receives the stages of a back gesture: a start and progress updates carrying event data, then
 * either invoke or cancel.
 */
package app.backgesture;

import androidx.activity.BackEventCompat;

public interface BackCallback {
  void onProgressed(BackEventCompat backEvent);
  void onStarted(BackEventCompat backEvent);
  void onInvoked();
  void onCancelled();
}
