/*
 * Base game entity that holds only an id, assigned by State when it is added; its hooks are empty
 * for subclasses to override.
 */
package com.brabedex;

public class GameObject{
  public static final int PID_ID = 0;
  public static final int PID_LAYERID = 1;

  private int _id;

  public GameObject(){
    // -1 means the object has not been added.
    _id = -1;
  }
  //游戏状态和逻辑执行
  public void onMessage(int sender,int msg,int lparam,int wparam){}
  public void onAdd(){}
  public void onDelete(){}
  public void onFrame(long diff){}

  /**
   * Unknown properties, including PID_LAYERID here, return -1, which State.deleteGameObject reads
   * as "not on a layer".
   */
  public int getProperty(int property){
    if(property == PID_ID)return _id;
    return -1;
  }
  public boolean setProperty(int property,int value){
    if(property == PID_ID){
      _id = value;
      return true;
    }
    return false;
  }
}
