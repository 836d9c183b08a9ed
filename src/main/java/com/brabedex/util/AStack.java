/*
 * Fixed-capacity last-in-first-out stack of objects backed by one array sized at construction.
 * Push refuses new items once the array is full instead of growing, pop discards the top item
 * without returning it, and peek is the only way to read the top item.
 */
package com.brabedex.util;

// stack of objects
public class AStack {

    private Object[] _list;
    private int _size;

    //***********************************************************************
    // constructor
    public AStack(int capacity) {
        _list = new Object[capacity];
        _size = 0;
    }

    //***********************************************************************
    // new object at top of the stack
    public boolean push(Object o) {
        // Push fails and returns false when the stack is full, so the caller must check the
        // result; capacity never grows after construction.
        if (_size < _list.length) {
            _list[_size] = o;
            _size++;
            return true;
        }
        return false;
    }

    //***********************************************************************
    // remove an object from top of the stack.
    // the object is destroyed
    public boolean pop() {
        if (_size > 0) {
            // Nulling the vacated slot drops the stack's reference to the popped object.
            _list[_size - 1] = null;
            _size--;
            return true;
        }
        return false;
    }

    //***********************************************************************
    public Object peek() {
        if (_size > 0) {
            return _list[_size - 1];
        }
        return null;
    }

    //***********************************************************************
    public int size() {
        return _size;
    }

    //***********************************************************************
    public void clear() {
        // Every slot up to the array length is nulled, not just the first _size, and a garbage
        // collection is then requested.
        for (int i = 0; i < _list.length; i++) {
            _list[i] = null;
        }
        _size = 0;
        System.gc();
    }
}
