/*
 * Singleton runtime that keeps a stack of State objects and a queue of deferred messages.
 * pushState, popState and changeState call onLeave, onDestroy and onEnter in a fixed order, and
 * each switch empties the message queue. The send calls deliver at once to the top state or one of
 * its objects. The post calls enqueue a Msg, which updateFrame delivers at the start of the next
 * frame, before onFrame, update and render run. updateFrame returns false after exitGame or once
 * the stack is empty, telling the caller's loop to stop.
 */
package com.brabedex;

import com.brabedex.util.AStack;
import com.brabedex.util.IAQueue;

/**
 * Static calls all go through _ins, so startBrabeDex must run before any of them.
 */
public class BrabeDex implements UniDefine{

  private static BrabeDex _ins = null;

  private AStack  _states;
  private boolean _gameflag;
  private IAQueue _msgqueue;
  /**
   * Number of queued messages still to deliver this frame. A state switch resets it to 0, which
   * ends the delivery loop.
   */
  private int _msgcounter;

  public static boolean startBrabeDex(State s){
    _ins = new BrabeDex();
    _ins._states = new AStack(STATE_STACKSIZE);
    _ins._gameflag = true;
    _ins._msgqueue = new IAQueue();
    pushState(s);
    return true;
  }

  public static State peekState(){
    return (State)_ins._states.peek();
  }

  /**
   * The old top gets onLeave but not onDestroy and stays on the stack, so popState can re-enter it
   * later. If the push is rejected, for example on a full stack of STATE_STACKSIZE, false is
   * returned and s gets no onEnter.
   */
  public static boolean pushState(State s){
    if(peekState() != null)
      peekState().onLeave();
    _ins._msgqueue.clear();
    _ins._msgcounter = 0;
    boolean ret = _ins._states.push(s);
    if(ret)s.onEnter();
    return ret;
  }
  /**
   * Destroys the top state and calls onEnter again on the state below, if any. Returns false on an
   * empty stack.
   */
  public static boolean popState(){
    if(peekState()!=null){
      peekState().onLeave();
      peekState().onDestroy();
      _ins._states.pop();
      _ins._msgqueue.clear();
      _ins._msgcounter = 0;
      if(peekState() != null)peekState().onEnter();
      return true;
    }else{
      return false;
    }
  }
  /**
   * Replaces the top state. On an empty stack nothing is pushed and false is returned.
   */
  public static boolean changeState(State s){
    boolean ret = false;
    if(peekState()!=null){
      peekState().onLeave();
      peekState().onDestroy();
      _ins._states.pop();
      ret = true;
    }else{
      ret = false;
    }
    if(ret){
      _ins._msgqueue.clear();
      _ins._msgcounter = 0;
      if(_ins._states.push(s))
        s.onEnter();
    }
    return ret;
  }

  /**
   * Delivers immediately, bypassing the queue.
   */
  public static void sendStateMessage(int sender,int msg,int lparam,int wparam){
    peekState().onMessage(sender,msg,lparam,wparam);
  }
  /**
   * MSGSND_STATE as the target tells updateFrame to route the message to the state rather than to
   * an object.
   */
  public static void postStateMessage(int sender,int msg,int lparam,int wparam){
    Msg _msg = new Msg(MSGSND_STATE,sender,msg,lparam,wparam);
    _ins._msgqueue.push(_msg);
  }

  /**
   * An id with no object is ignored silently.
   */
  public static void sendObjectMessage(int id,int sender,int msg,int lparam,int wparam){
    GameObject obj = peekState().getGameObject(id);
    if(obj!=null)obj.onMessage(sender, msg, lparam, wparam);
  }
  public static void postObjectMessage(int id,int sender,int msg,int lparam,int wparam){
    Msg _msg = new Msg(id,sender,msg,lparam,wparam);
    _ins._msgqueue.push(_msg);
  }

  public static int addGameObject(GameObject obj){
    return peekState().addGameObject(obj);
  }
  public static int addVisualObject(VisualObject obj,int layerid){
    return peekState().addVisualObject(obj, layerid);
  }
  public static void deleteGameObject(int id){
    peekState().deleteGameObject(id);
  }
  public static GameObject getGameObject(int id){
    return peekState().getGameObject(id);
  }

  public static void exitGame(){
    _ins._gameflag = false;
  }

  public static BrabeDex getInstance(){
    return _ins;
  }

  public boolean updateFrame(long frame){
    if(peekState()!=null){
      // The count is taken before delivery, so messages posted by handlers wait for the next
      // frame.
      _msgcounter = _msgqueue.size();
      while(_msgcounter>0){
        Msg msg = (Msg)_msgqueue.pop();
        if(msg==null)continue;
        if(msg.target == MSGSND_STATE)
          sendStateMessage(msg.sender,msg.msg,msg.lparam,msg.wparam);
        else
          sendObjectMessage(msg.target, msg.sender, msg.msg, msg.lparam, msg.wparam);
        _msgcounter--;
      }
      // Checked again because a handler or onFrame may have popped the last state.
      if(peekState()!=null)
        peekState().onFrame(frame);
      if(peekState()!=null)
        peekState().update(frame);
      if(peekState()!=null)
        peekState().render(frame);
    }else{
      _gameflag = false;
    }
    return _gameflag;
  }

  /**
   * Only the top state is told; states lower in the stack are not.
   */
  public void pauseGame(){
    if(_states.peek()!=null){
      ((State)_states.peek()).onPause();
    }
  }

  public void resumeGame(){
    if(_states.peek()!=null){
      ((State)_states.peek()).onResume();
    }
  }

}
