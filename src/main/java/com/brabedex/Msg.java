/*
 * Deferred message record: target is an object id or MSGSND_STATE, and the other fields pass to
 * onMessage unchanged.
 */
package com.brabedex;

class Msg{

  public int target;
  public int sender;
  public int msg;
  public int lparam;
  public int wparam;

  public Msg(int target,int sender,int msg,int lparam,int wparam){
    this.target = target;
    this.sender = sender;
    this.msg = msg;
    this.lparam = lparam;
    this.wparam = wparam;
  }

}
