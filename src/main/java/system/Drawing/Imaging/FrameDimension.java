/*
 * Identifies a frame dimension by Guid, with three shared instances that their getters build on
 * first request. Equals and GetHashCode look only at the Guid, so a separately constructed
 * FrameDimension with the same Guid counts as equal to a shared one. ToString uses those
 * comparisons to print a name.
 */
package system.Drawing.Imaging;

import system.Guid;
import system.Objectpeer;

public final class FrameDimension extends Objectpeer {
	
	public static final String AN_iNET = "system.drawing";
	
  private  Guid guid;
  public FrameDimension(Guid guid) {
    this.guid = guid;
  }
  
  
  public Guid get_Guid() {
    return this.guid;
  }
  
  // well-known dimensions, created lazily
  private static FrameDimension time;

  /**
   * The first call creates the instance and stores it in the static field; later calls return that
   * same object.
   */
  public static  FrameDimension get_Time() {
    if (time == null) {
      time = new FrameDimension(new Guid("{6aedbd6d-3fb5-418a-83a6-7f45229dc872}"));
    }
    return time;
  }
  
  private static FrameDimension resolution;

  public static  FrameDimension get_Resolution() {
    if (resolution == null) {
      resolution = new FrameDimension(new Guid("{84236f7b-3bd3-428f-8dab-4ea1439ca315}"));
    }
    return resolution;
  }
  
  private static FrameDimension page;
  public static  FrameDimension get_Page(){
    if (page == null) {
      page = new FrameDimension(new Guid("{7462dc86-6180-4c7e-8e3f-ee7333a7a483}"));
    }
    return page;
  }

  
  
  /**
   * Anything that is not a FrameDimension, null included, gives false.
   */
  public boolean Equals(Object o) {
    FrameDimension FrmD = null;
    if (o instanceof FrameDimension) {
     FrmD = (FrameDimension) o;
    }
    if (FrmD != null) {
        return Guid.op_Equality_Boolean(this.guid, FrmD.guid);
    } else
      return false;
  }

  public int GetHashCode() {
    return this.guid.GetHashCode();
  }

  /**
   * Checks Time, Resolution and Page in that order, so calling it creates all three shared
   * instances if they don't exist yet; other Guids print as "[FrameDimension: " plus the Guid text
   * and "]".
   */
  public String ToString() {
    if (this.Equals(FrameDimension.get_Time())) {
      return "Time";
    } else {
      if (this.Equals(FrameDimension.get_Resolution())) {
        return "Resolution";
      } else {
        if (this.Equals(FrameDimension.get_Page())) {
          return "Page";
        } else {
          return String.valueOf(String.valueOf(new StringBuffer(
                                    "[FrameDimension: ").append(this.guid.ToString()).append("]")));
        }
      }
    }
  }

  
}
