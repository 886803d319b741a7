/*
 * Sends an EventLogger's queued EventRecords one by one under the logger's lock, and removes each
 * record only when a parsed response comes back. onResult then reschedules the job through
 * AdJobScheduler and runs onDone.
 */
package app.ads;

import app.messages.Envelope2;
import app.messages.EventRecord;
import app.prefs.SerialTask;
import app.loader.AdLoader;
import app.util.AdUtils;

import java.util.List;

public final class SendEventsTask extends SerialTask {
  public final long delayMillis;
  public final EventLogger owner;
  public final Runnable onDone;

  public SendEventsTask(EventLogger owner, long delayMillis, Runnable onDone) {
    this.owner = owner;
    this.delayMillis = delayMillis;
    this.onDone = onDone;
  }

  @Override
  public final Object compute() {
    synchronized (owner) {
      List<EventRecord> queue = owner.events;
      // Iterating over a copy lets sent records be removed from the live list during the loop.
      for (EventRecord record : queue.toArray(new EventRecord[0])) {
        Envelope2 dto;
        try {
          AdLoader src = AdsManager.getInstance();
          k1.w_2 parser = Envelope2.DEFAULT_INSTANCE.n();
          byte[] response = src.request(record, "ev");
          dto = (Envelope2) (response == null ? null : parser.parseFrom(response));
        } catch (Exception ignored) {
          // Any exception ends the batch as a failure, and every unsent record stays queued.
          return false;
        }
        if (dto == null) {
          AdUtils.logWarning("Empty response saving SendAppEvent");
          // An empty response keeps the record for a later run but does not count the run as
          // failed.
          continue;
        }
        owner.events.remove(record);
      }
      return true;
    }
  }

  @Override
  public final void onResult(Object result) {
    boolean success = (boolean) result;
    long delay = delayMillis;
    // After a failure, a negative delay or one above 450000 ms is capped at 450000 ms, so -1
    // becomes 450000 and 60000 stays 60000.
    if (!success && (delay < 0 || delay > 450000)) {
      delay = 450000;
    }
    AdJobScheduler.schedule(delay);
    onDone.run();
  }
}
