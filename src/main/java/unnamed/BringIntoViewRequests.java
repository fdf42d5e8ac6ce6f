/*
 * Keeps the pending bring-into-view requests of a ContentInViewNode, each with a continuation that
 * is suspended until the request completes. addRequest either resumes a request at once or queues
 * it in order of its bounds. A cancelled continuation removes itself from the queue through a
 * handler. cancelAll cancels every pending request, and resumeAll resumes them all with success
 * and then empties the queue.
 */
package unnamed;

import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.geometry.Rect;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CancellableContinuation;

public final class BringIntoViewRequests {
    public static final int DEFAULT_CAPACITY = MutableVector.$stable;
    /**
     * Backed by a MutableVector whose initial array holds 16 slots and whose size starts at 0.
     */
    private final MutableVector requests = new MutableVector(new ContentInViewNode.Request[16], 0);

    /**
     * Runs as the continuation's cancellation handler and removes the request, which is how
     * cancelAll ends with an empty queue.
     */
    public static Unit removeRequestOnCancel(BringIntoViewRequests queue, ContentInViewNode.Request request, Throwable cause) {
        queue.requests.remove(request);
        return Unit.INSTANCE;
    }

    public static final MutableVector getRequests(BringIntoViewRequests queue) {
        return queue.requests;
    }

    /**
     * The continuations are copied into an array first, because each cancel calls
     * removeRequestOnCancel, which shrinks the list; cancelling while walking the live list would
     * shift entries and skip some of them.
     */
    public final void cancelAll(Throwable cause) {
        MutableVector list = this.requests;
        int size = list.getSize();
        CancellableContinuation[] continuations = new CancellableContinuation[size];
        for (int index = 0; index < size; index++) {
            continuations[index] = ((ContentInViewNode.Request) list.content[index]).getContinuation();
        }
        for (int index = 0; index < size; index++) {
            continuations[index].cancel(cause);
        }
        // Any request that is still queued after every continuation has been cancelled is reported
        // as an IllegalStateException.
        if (!(this.requests.getSize() == 0)) {
            InlineClassHelperKt.throwIllegalStateException("uncancelled requests present");
        }
    }

    public final boolean addRequest(ContentInViewNode.Request request) {
        // A request whose bounds are null is resumed with success at once and is not queued, and
        // the method returns false.
        Rect requestRect = request.getCurrentBounds().invoke();
        if (requestRect == null) {
            request.getContinuation().resumeWith(Outcome.success(Unit.INSTANCE));
            return false;
        }
        // Drop the request from the queue once its continuation is cancelled
        request.getContinuation().invokeOnCancellation(cause -> removeRequestOnCancel(this, request, cause));
        IntRange indices = RangesKt.until(0, this.requests.getSize());
        int first = indices.getFirst();
        int last = indices.getLast();
        MutableVector list = this.requests;
        // Walks the queue from the last index down to 0.
        if (first <= last) {
            int index = last;
            while (true) {
                ContentInViewNode.Request queued = (ContentInViewNode.Request) list.content[index];
                Rect currentRect = queued.getCurrentBounds().invoke();
                if (currentRect != null) {
                    Rect intersect = requestRect.intersect(currentRect);
                    // When the new bounds lie wholly inside a queued request's bounds, their
                    // intersection equals the new bounds, and the request is placed right after
                    // that one. For example, an existing (0,0,100,100) and a new (10,10,50,50)
                    // insert at index + 1.
                    if (Intrinsics.areEqual(intersect, requestRect)) {
                        this.requests.add(index + 1, request);
                        return true;
                    }
                    if (!Intrinsics.areEqual(intersect, currentRect)) {
                        CancellationException cancellationException = new CancellationException("bringIntoView call interrupted by a newer, non-overlapping call");
                        int cancelIndex = this.requests.getSize() - 1;
                        if (index <= cancelIndex) {
                            while (true) {
                                ((ContentInViewNode.Request) this.requests.content[index]).getContinuation().cancel(cancellationException);
                                if (cancelIndex == index) {
                                    break;
                                }
                                cancelIndex--;
                            }
                        }
                    }
                }
                if (index == first) {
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
        IntRange indices = RangesKt.until(0, this.requests.getSize());
        int index = indices.getFirst();
        int last = indices.getLast();
        MutableVector list = this.requests;
        if (index <= last) {
            while (true) {
                ((ContentInViewNode.Request) list.content[index]).getContinuation().resumeWith(Outcome.success(Unit.INSTANCE));
                if (index == last) {
                    break;
                } else {
                    index++;
                }
            }
        }
        this.requests.clear();
    }
}
