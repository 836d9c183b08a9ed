/*
 * Scene that owns a fixed-capacity object list and an array of layers. An object's id is its slot
 * in the list. A visual object sits in the same list, and its id is also registered on one layer.
 * update runs onFrame on each live object between cacheOperation and flushOperation, and render
 * draws the layers in array order, so later layers draw over earlier ones.
 */
package com.brabedex;

import com.brabedex.util.RAList;

public class State{
  private RAList _objects;
  private Layer _layers[];

  /**
   * Capacity is maxObjectCount plus the slot count of every layer; for example, 10 with two layers
   * of 20 gives 50. With null layers neither the list nor the layer array is built, which is why
   * EasyState overrides update and render.
   */
  public State(int maxObjectCount,Layer layers[]){
    int max_obj = maxObjectCount;
    if(layers!=null){
      _layers = new Layer[layers.length];
      for(int i = 0;i<layers.length;i++){
        _layers[i] = layers[i];
        max_obj += layers[i].getMaxVisualObject();
      }
      _objects = new RAList(max_obj);
    }
  }
  //游戏状态和逻辑执行
  public void onMessage(int sender,int msg,int lparam,int wparam){}
  public void onFrame(long diff){}
  public void onPause(){}
  public void onResume(){}
  public void onEnter(){}
  public void onLeave(){}
  public void onDestroy(){}

  //游戏物件操作
  public int addGameObject(GameObject obj){
    int index = _objects.insert(obj);
    obj.setProperty(GameObject.PID_ID,index);
    return index;
  }
  /**
   * layerid indexes the layer array. A negative index from insert means nothing was stored, so
   * nothing is registered.
   */
  public int addVisualObject(VisualObject obj,int layerid){
    int index = _objects.insert(obj);
    if(index >= 0){
      _layers[layerid].registerVisualObject(index);
      obj.setProperty(GameObject.PID_ID,index);
      obj.setProperty(GameObject.PID_LAYERID,layerid);
    }else{
      System.out.println("BrabeDex: addVisualObject failed.");
    }
    return index;
  }

  /**
   * Plain GameObjects report layer -1, so only visual objects are unregistered. An unknown id does
   * nothing.
   */
  public void deleteGameObject(int id){
    GameObject obj = getGameObject(id);
    if(obj != null){
      int layerid = obj.getProperty(GameObject.PID_LAYERID);
      if(layerid >= 0){
        _layers[layerid].unregisterVisualObject(id);
      }
      _objects.delete(id);
    }
  }
  public void removeAllGameObject(){
    _objects.clear();
    // Frees every layer slot directly rather than unregistering each id.
    for(int i = 0;i<_layers.length;i++)
      for(int j = 0;j<_layers[i]._objindex.length;j++)
        _layers[i]._objindex[j]=-1;
  }
  public GameObject getGameObject(int id){
    return (GameObject)_objects.get(id);
  }

  public void update(long diff){
    _objects.cacheOperation();
    int count = 0;
    int i = 0;
    // The list can have gaps, so indexes are walked until size() live objects have been seen. With
    // objects at slots 0 and 3 and size 2, it visits 0 to 3 and stops.
    while(count<_objects.size()){
      GameObject obj = (GameObject)_objects.get(i);
      if(obj!=null){
        count++;
        obj.onFrame(diff);
      }
      i++;
    }
    _objects.flushOperation();
  }

  public void render(long diff){
    for(int i=0;i<_layers.length;i++){
      _layers[i].onRender(diff);
    }
  }
}
