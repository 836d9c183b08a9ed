/*
 * Fixed-size table of object ids drawn in slot order, where -1 marks a free slot.
 */
package com.brabedex;

public class Layer{
  protected int _objindex[];
  public Layer(int maxCount){
    _objindex = new int[maxCount];
    for(int i = 0;i<maxCount;i++)
      _objindex[i] = -1;
  }
  public int getMaxVisualObject(){
    return _objindex.length;
  }
  /**
   * Takes the first free slot; when no slot is free, the id is dropped silently.
   */
  public void registerVisualObject(int objid){
    for(int i = 0;i<_objindex.length;i++){
      if(_objindex[i]<0){
        _objindex[i] = objid;
        return;
      }
    }
    return;
  }
  /**
   * Clears only the first slot that matches.
   */
  public void unregisterVisualObject(int objid){
    for(int i = 0;i<_objindex.length;i++){
      if(_objindex[i] == objid){
        _objindex[i] = -1;
        return;
      }
    }
    return;
  }
  public void onRender(long diff){
    for(int i = 0;i<_objindex.length;i++){
       if(_objindex[i] < 0)continue;
       // Objects are looked up in the top state; ids with no object, and hidden objects, are
       // skipped.
       VisualObject obj = (VisualObject)BrabeDex.getGameObject(_objindex[i]);
       if(obj != null && obj.getVisible())obj.onRender(diff);
    }
  }
}
