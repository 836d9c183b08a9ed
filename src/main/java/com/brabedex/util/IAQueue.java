/*
 * First-in-first-out queue built from a linked chain of fixed-size chunks, each holding _inc
 * slots. Push writes into the tail chunk and links a new chunk when that one is full. Pop reads
 * from the head chunk. When the head chunk runs dry, pop drops it if it had been filled to
 * capacity, or rewinds its indexes so the same chunk is reused. _size counts live items across all
 * chunks, and construction always leaves one empty chunk attached.
 */
package com.brabedex.util;

// extremely simple 'queue' for objects, using incremental allocation
public class IAQueue {

    /**
     * A chunk holds its live items in data between index pop (next read) and push (next write),
     * excluding push.
     */
    private class Node {

        public Object[] data;
        public int push;
        public int pop;
        public Node next;
    }

    private static final int DEFAULT_INCREMENTAL = 50;

    private Node _head;
    private Node _tail;
    private int _inc;
    private int _size;

    //***********************************************************************
    // constructor
    public IAQueue(int incremental) {
        init(incremental);
    }

    //***********************************************************************
    // constructor
    public IAQueue() {
        init(DEFAULT_INCREMENTAL);
    }

    //***********************************************************************
    // new object at tail of the queue
    public void push(Object o) {
        // After clear or after the last chunk is released, _tail is null, so a fresh chunk is
        // attached before writing.
        if (_tail == null) {
            attachNode();
        }

        if (_tail.push >= _inc) {
            attachNode();
        }

        _tail.data[_tail.push] = o;
        _tail.push++;
        _size++;
    }

    //***********************************************************************
    // remove an object from head of the queue
    // the object is destroyed
    public Object pop() {
        if (_head != null) {
            // An empty head chunk yields null, the same as an empty queue, so a stored null cannot
            // be told apart from emptiness.
            if (_head.pop < _head.push) {
                Object retval = _head.data[_head.pop];
                _head.pop++;
                _size--;

                // A chunk that is not the tail is always full, because new chunks are linked only
                // when the tail is full. So a drained chunk with pop below _inc can only be the
                // sole chunk, and it is rewound rather than freed. With _inc 50, a chunk drained
                // after 50 pushes is released, but one drained after 3 pushes goes back to indexes
                // 0 and 0.
                if (_head.pop >= _head.push) {
                    if (_head.pop >= _inc) {
                        releaseNode();
                    } else {
                        _head.pop = 0;
                        _head.push = 0;
                    }
                }

                return retval;
            }
            return null;
        }

        return null;
    }

    //***********************************************************************
    public Object peek() {
        if (_head != null) {
            if (_head.pop < _head.push) {
                return _head.data[_head.pop];
            }
            return null;
        }
        return null;
    }

    //***********************************************************************
    public void clear() {
        // Clear unlinks every chunk and leaves both ends null, so the next push starts a new
        // chunk.
        while (_head != null) {
            releaseNode();
        }
        _size = 0;
    }

    //***********************************************************************
    public int size() {
        return _size;
    }

    //***********************************************************
    private void init(int incremental) {
        _head = _tail = null;
        _inc = incremental;
        _size = 0;
        attachNode();
    }

    //***********************************************************************
    private void attachNode() {
        Node n = new Node();
        n.data = new Object[_inc];
        n.push = 0;
        n.pop = 0;
        n.next = null;
        // The first chunk becomes both head and tail; later chunks are linked after the current
        // tail.
        if (_tail == null) {
            _head = _tail = n;
        } else {
            _tail.next = n;
            _tail = n;
        }
    }

    //***********************************************************************
    private void releaseNode() {
        if (_head != null) {
            // Releasing the last chunk also clears _tail so that push knows to attach a new one.
            _head = _head.next;
            if (_head == null) {
                _tail = null;
            }
        }
    }
}
