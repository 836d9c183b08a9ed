/*
 * State with no objects or layers that skips the object update and whose render only calls
 * onRender, so a subclass draws directly.
 */
package com.brabedex;

/**为了方便用户使用，简化了State流程*/
public class EasyState extends State
{
  public EasyState()
  {
    super(0,null);
  }
  public void update(long diff)
  {

  }
  public void onRender(long diff)
  {

  }
  public void render(long diff)
  {
    onRender(diff);
  }
}
