/*
 * Keeps the pending bring-into-view requests of a ViewportScroller, each with a continuation that
 * is suspended until the request completes. addRequest either resumes a request at once or queues
 * it in order of its bounds. A cancelled continuation removes itself from the queue through a
 * handler. cancelAll cancels every pending request, and resumeAll resumes them all with success
 * and then empties the queue.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class BringIntoViewRequests {
    public static final int DEFAULT_CAPACITY = GrowableArray.STABILITY;
    /**
     * Backed by a GrowableArray whose initial array holds 16 slots and whose size starts at 0.
     */
    private final GrowableArray requests = new GrowableArray(new ViewportScroller.Request[16], 0);

    /**
     * Runs as the continuation's cancellation handler and removes the request, which is how
     * cancelAll ends with an empty queue.
     */
    public static NoValue removeRequestOnCancel(BringIntoViewRequests bringIntoViewRequests, ViewportScroller.Request request, Throwable cause) {
        bringIntoViewRequests.requests.remove(request);
        return NoValue.INSTANCE;
    }

    public static final GrowableArray getRequests(BringIntoViewRequests queue) {
        return queue.requests;
    }

    /**
     * The continuations are copied into an array first, because each cancel calls
     * removeRequestOnCancel, which shrinks the list; cancelling while walking the live list would
     * shift entries and skip some of them.
     */
    public final void cancelAll(Throwable cause) {
        GrowableArray list = this.requests;
        int size = list.size();
        Cancellable[] continuations = new Cancellable[size];
        for (int index = 0; index < size; index++) {
            continuations[index] = ((ViewportScroller.Request) list.content[index]).getContinuation();
        }
        for (int index = 0; index < size; index++) {
            continuations[index].cancel(cause);
        }
        // Any request that is still queued after every continuation has been cancelled is reported
        // to ErrorReporter.
        if (!(this.requests.size() == 0)) {
            ErrorReporter.report("uncancelled requests present");
        }
    }

    public final boolean addRequest(ViewportScroller.Request request) {
        // A request whose bounds are null is resumed with success at once and is not queued, and
        // the method returns false.
        Bounds requestRect = (Bounds) request.getCurrentBounds().invoke();
        if (requestRect == null) {
            Resumable continuation = request.getContinuation();
            Outcome.Companion companion = Outcome.COMPANION;
            continuation.resumeWith(Outcome.success(NoValue.INSTANCE));
            return false;
        }
        // Drop the request from the queue once its continuation is cancelled
        request.getContinuation().invokeOnCancellation(cause -> removeRequestOnCancel(this, request, (Throwable) cause));
        IntRange requestsList = RangeUtil.until(0, this.requests.size());
        int k = requestsList.getFirst();
        int last = requestsList.getLast();
        GrowableArray list = this.requests;
        // Walks the queue from the last index down to 0.
        if (k <= last) {
            int index = last;
            while (true) {
                ViewportScroller.Request request2 = (ViewportScroller.Request) list.content[index];
                Bounds currentRect = (Bounds) request2.getCurrentBounds().invoke();
                if (currentRect != null) {
                    Bounds intersect = requestRect.intersect(currentRect);
                    // When the new bounds lie wholly inside a queued request's bounds, their
                    // intersection equals the new bounds, and the request is placed right after
                    // that one. For example, an existing (0,0,100,100) and a new (10,10,50,50)
                    // insert at index + 1.
                    if (Equality.areEqual(intersect, requestRect)) {
                        this.requests.add(index + 1, request);
                        return true;
                    }
                    if (!Equality.areEqual(intersect, currentRect)) {
                        CancellationException cancellationException = new CancellationException("bringIntoView call interrupted by a newer, non-overlapping call");
                        int cancelIndex = this.requests.size() - 1;
                        if (cancelIndex <= index) {
                            while (true) {
                                ((ViewportScroller.Request) this.requests.content[index]).getContinuation().cancel(cancellationException);
                                if (cancelIndex == index) {
                                    break;
                                }
                                cancelIndex++;
                            }
                        }
                    }
                }
                if (index == k) {
                    break;
                }
                index--;
            }
        }
        // When no queued bounds contain the new bounds, the request goes to the front of the
        // queue.
        this.requests.add(0, request);
        return true;
    }

    /**
     * Resumes in queue order and clears the list only afterwards, so the loop's index range stays
     * valid throughout.
     */
    public final void resumeAll() {
        IntRange requestsList = RangeUtil.until(0, this.requests.size());
        int k = requestsList.getFirst();
        int last = requestsList.getLast();
        GrowableArray list = this.requests;
        if (k <= last) {
            while (true) {
                ((ViewportScroller.Request) list.content[k]).getContinuation().resumeWith(Outcome.success(NoValue.INSTANCE));
                if (k == last) {
                    break;
                } else {
                    k++;
                }
            }
        }
        this.requests.clear();
    }
}
