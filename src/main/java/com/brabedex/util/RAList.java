package com.brabedex.util;

// 'RAList'
// partially re-allocatable list for object storage
public class RAList {

    private class Node {

        public int id;
        public Node next;
    }

    private class Operate {

        public int opt;
        public int param;
        public Object data;
    }
    // list info
    private Object[] _list; // object list
    private int _pointer; // push pointer for new object
    private int _size; // current list size
    // re-allocation info
    private Node _head;
    private IAQueue _opts; // to-do operations
    private boolean _caching; // switch for caching or immedially processing
    // operations
    private static final int OPT_INS = 0;
    private static final int OPT_DEL = 1;
    private static final int OPT_CLR = 2;

    //*******************************************************
    // constructor
    public RAList(int max) {
        _list = new Object[max];
        _size = 0;
        _pointer = 0;
        _head = null;
        _caching = false;
        _opts = new IAQueue();
    }

    //*******************************************************
    // insert a new element to the list
    // it will be placed in 1st time allocated space if possible,
    // or in previous released space, it will return its id,
    // which can help us access it back.
    // we do not release the objects given to this list, so
    // it will have to be done by the caller,
    public int insert(Object p) {
        int retval = -1;
        // While caching, the id is reserved now so it can be returned, and the slot stays null.
        // The object is written and _size counted only in flushOperation.
        if (_caching) {
            Operate o = new Operate();
            o.opt = OPT_INS;
            o.data = p;
            if (_pointer < _list.length) {
                _list[_pointer] = null;
                retval = _pointer;
                _pointer++;
            } else {
                // Returns -1 when there is no untouched slot and no freed id.
                if (_head != null) {
                    _list[_head.id] = null;
                    retval = _head.id;
                    _head = _head.next;
                }
            }
            o.param = retval;
            // With no id to give, nothing is queued, as an insert without caching stores nothing.
            if (retval >= 0) {
                _opts.push(o);
            }
        } else {
            if (_pointer < _list.length) {
                _list[_pointer] = p;
                retval = _pointer;
                _pointer++;
                _size++;
            } else {
                if (_head != null) {
                    _list[_head.id] = p;
                    retval = _head.id;
                    _size++;
                    _head = _head.next;
                }
            }
        }
        return retval;
    }

    //*******************************************************
    // delete an object from the list,
    // note that the object is not released by the list,
    // it has to be done by the caller,
    public void delete(int index) {
        if (_caching) {
            // An id already on the free chain is deleted already, so a second delete does nothing.
            for (Node m = _head; m != null; m = m.next) {
                if (m.id == index) {
                    return;
                }
            }
            Operate o = new Operate();
            o.opt = OPT_DEL;
            o.param = index;
            o.data = null;
            _opts.push(o);
            // While caching, the object stays visible until flush, but its id goes on the free
            // chain at once, so a later cached insert may reuse it.
            if (_list[index] != null) {
                Node n = new Node();
                n.id = index;
                n.next = _head;
                _head = n;
            }
        } else {
            // Deleting an empty slot does nothing, so deleting the same id twice does not put it
            // on the free chain twice.
            if (_list[index] != null) {
                _list[index] = null;
                Node n = new Node();
                n.id = index;
                n.next = _head;
                _head = n;
                _size--;
            }
        }
    }

    //********************************************************
    public Object get(int index) {
        // A -1 from insert can be passed here and gives null. An index past volume() throws.
        if (index < 0) {
            return null;
        }

        return _list[index];
    }

    //********************************************************
    public int size() {
        return _size;
    }

    //********************************************************
    public int volume() {
        // Capacity, fixed at construction. size() counts only the occupied slots.
        return _list.length;
    }

    //********************************************************
    // re-construct elements in the list
    public void clear() {
        if (_caching) {
            Operate o = new Operate();
            o.opt = OPT_CLR;
            o.param = 0;
            o.data = null;
            _opts.push(o);
        } else {
            // Resets _pointer and the free chain, so ids start again from 0.
            for (int i = 0; i < _list.length; i++) {
                _list[i] = null;
            }
            _size = 0;
            _pointer = 0;
            _head = null;
        }
    }

    //*******************************************************
    // begin caching list operations
    public void cacheOperation() {
        _caching = true;
    }

    //*******************************************************
    public void flushOperation() {
        // Queued operations are replayed in the order they were made, so a later clear wipes
        // earlier cached inserts. Caching stays on until the queue is empty.
        Operate o = (Operate) _opts.pop();
        while (o != null) {
            switch (o.opt) {
                case OPT_INS:
                    _list[o.param] = o.data;
                    _size++;
                    break;
                case OPT_DEL:
                    _list[o.param] = null;
                    _size--;
                    break;
                case OPT_CLR:
                    for (int i = 0; i < _list.length; i++) {
                        _list[i] = null;
                    }
                    _size = 0;
                    _pointer = 0;
                    _head = null;
                    break;
                default:
                    break;
            }
            o = (Operate) _opts.pop();
        }
        _caching = false;
    }
}
