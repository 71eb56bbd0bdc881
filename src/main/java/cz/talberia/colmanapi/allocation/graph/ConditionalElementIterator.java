package cz.talberia.colmanapi.allocation.graph;

import java.util.Iterator;

import org.graphstream.graph.Element;

/**
 * Conditional {@link Iterator} to filter {@link Element}s which don't fulfill
 * given condition. What passes the <code>predicate</code> goes through and iterates,
 * otherwise sorts out.
 *
 * @param <T> type of pathElement {@link Iterator}
 */
public class ConditionalElementIterator<T extends Element> implements Iterator<T> {

    /**
     * Decides whether an element is passed on by the iterator.
     */
    public interface Predicate<T extends Element> {

        public boolean evaluate(T object);

    }

    /** Predicate to filter elements. */
    private Predicate<? super T> predicate;

    /** Underlying iterator. */
    private Iterator<T> iterator;

    /** Pointer to current element, null, if sorted out. */
    private T current;

    public ConditionalElementIterator(Predicate<? super T> predicate, Iterator<T> iterator) {
        this.predicate = predicate;
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        // hasNext itself advances the underlying iterator up to the next match and stores it in
        // current. next() only returns that element. So call hasNext exactly once before each
        // next().
        boolean hasNext = iterator.hasNext();

        if(hasNext) {
            T c = null;
            current = null;
            
            while (hasNext && (c == null || current == null)) {
                c = iterator.next();
                
                // Null elements are skipped and never reach the predicate.
                if(c != null && predicate.evaluate(c)) {
                    current = c;
                    return true;
                }
                
                hasNext = iterator.hasNext();
            }
        }
        return hasNext;
    }

    @Override
    public T next() {
        return current;
    }

    @Override
    public void remove() {
        // After hasNext returned true, the last element pulled is current, so this removes that
        // element.
        iterator.remove();
    }

}
