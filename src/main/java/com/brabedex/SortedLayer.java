/*
 * Layer that reorders its slots by ascending y before drawing, so objects with larger y draw
 * later, over the others. Slots whose object is gone are then cleared.
 */
package com.brabedex;

public class SortedLayer extends Layer{
  public SortedLayer(int maxCount){
    super(maxCount);
  }
  public void onRender(long diff){
    boolean enable = false;
    // Each pass finds the first adjacent pair that is out of order. Empty slots and missing
    // objects count as Integer.MIN_VALUE, so they sort to the front.
    while(!enable){
      int switch_i  = -1;
      int switch_pos = Integer.MIN_VALUE;
      for(int i = 0; i<_objindex.length -1; i++){
        VisualObject obj1 = (VisualObject)BrabeDex.getGameObject(_objindex[i]);
        VisualObject obj2 = (VisualObject)BrabeDex.getGameObject(_objindex[i+1]);
        int obj1_y = Integer.MIN_VALUE;
        int obj2_y = Integer.MIN_VALUE;
        if(obj1 != null)obj1_y = obj1.y;
        if(obj2 != null)obj2_y = obj2.y;
        if(obj2_y < obj1_y){
          switch_i = i;
          switch_pos = obj1_y;
          break;
        }
      }
      if(switch_i < 0){
        enable = true;
      }else{
        //count objects whose pos < switch_pos
        //then skip the following ones whose pos == switch_pos
        int last_i = 0;
        for(int i = 0;i<_objindex.length;i++){
          if(i == switch_i)continue;
          VisualObject obj = (VisualObject)BrabeDex.getGameObject(_objindex[i]);
          int pos = Integer.MIN_VALUE;
          if(obj != null)pos = obj.y;
          if(pos < switch_pos)last_i++;
        }
        int cur_pos = Integer.MIN_VALUE;
        VisualObject obj = (VisualObject)BrabeDex.getGameObject(_objindex[last_i]);
        if(obj!=null)cur_pos = obj.y;
        // Steps past slots whose y equals switch_pos, so the swap lands after any equal values.
        while(cur_pos == switch_pos){
          last_i++;
          cur_pos = Integer.MIN_VALUE;
          VisualObject obj2 = (VisualObject)BrabeDex.getGameObject(_objindex[last_i]);
          if(obj2!=null)cur_pos = obj2.y;
        }
        int temp_swap = _objindex[last_i];
        _objindex[last_i] = _objindex[switch_i];
        _objindex[switch_i] = temp_swap;
      }
    }
    // Clearing slots of deleted objects lets them sort as empty on the next frame.
    for(int i = 0;i<_objindex.length;i++){
       if(_objindex[i] < 0)continue;
       VisualObject obj = (VisualObject)BrabeDex.getGameObject(_objindex[i]);
       if(obj != null){
         if(obj.getVisible())obj.onRender(diff);
       }else{
         _objindex[i] = -1;
       }
    }
  }
}
