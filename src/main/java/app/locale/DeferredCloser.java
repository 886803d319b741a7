/*
 * Runs the current handle's onClose only on the first close(): the flags are set under the lock
 * and onClose is called outside it. setHandle waits out a running close, then closes at once any
 * different handle set after closing.
 */
package app.locale;

public final class DeferredCloser {
  public CloseHandle handle;

  public boolean closed;

  public boolean closing;

  public final void close() {
    CloseHandle handle;
    synchronized (this) {
      if (closed)
        return;
      closed = true;
      closing = true;
      handle = this.handle;
    }
    // onClose runs without holding the monitor, and the closing flag makes setHandle wait until it
    // returns.
    try {
      if (handle != null)
        handle.onClose();
    } finally {
      synchronized (this) {
        closing = false;
        notifyAll();
      }
    }
  }

  public final void setHandle(CloseHandle newHandle) {
    synchronized (this) {
      // wait until a running close() has finished
      while (closing) {
        try {
          wait();
        } catch (InterruptedException interruptedException) {}
      } 
      if (this.handle == newHandle)
        return;
      this.handle = newHandle;
      if (!closed)
        return;
    } 
    // already closed: the new handle is closed right away
    newHandle.onClose();
  }
}
