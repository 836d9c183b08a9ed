/*
 * Drawable object with a position, a visibility flag and a layer id. Layer draws it only while
 * visible, and SortedLayer orders it by y.
 */
package com.brabedex;

public class VisualObject extends GameObject{
  public int x;
  public int y;

  /**
   * Objects are visible by default.
   */
  private boolean _visible = true;
  private int _layerid;

  public void setVisible(boolean r)
  {
    _visible = r;
  }

  public boolean getVisible()
  {
    return _visible;
  }

  public void onRender( long diff )
  {
  }

  /**
   * Reporting the layer id here lets State.deleteGameObject find the layer to unregister from.
   */
  public int getProperty(int property){
    if(property == PID_LAYERID)return _layerid;
    return super.getProperty(property);
  }

  public boolean setProperty(int property,int value){
    if(property == PID_LAYERID){
      _layerid = value;
      return true;
    }
    return super.setProperty(property, value);
  }
 
}
