/*
 * Records colour and wrap adjustments for drawing an image as public fields, without applying them
 * here. Each Set or Clear overload that lacks a ColorAdjustType forwards to the full form with
 * ColorAdjustType.Default. Every full form that takes one overwrites the single colorAdjustType
 * field, so that field holds the category of the latest such call rather than one per setting.
 * Clone copies every field into a new instance, and Dispose, also reached through
 * Dispose_IDisposable and Finalize, resets them.
 */
package system.Drawing.Imaging;

import system.Drawing.Drawing2D.WrapMode;
import system.Drawing.color;
import system.ICloneable;
import system.IDisposable;
import system.Objectpeer;

public final class ImageAttributes extends Objectpeer implements ICloneable,
                                                                 IDisposable  {
	
	public static final String AN_iNET = "system.drawing";
	
  /**
   * Dispose zeroes threshold and gamma, whereas ClearThreshold and ClearGamma set 1.0, so a
   * disposed instance does not read the same as a cleared one.
   */
  public final void Dispose() {
    this.colorMatrix = null;
    this.colorMatrixFlag = null;
    this.colorAdjustType = null;
    this.grayMatrix = null;
    this.threshold = 0.0F;
    this.gamma = 0.0F;
    this.colorChannelFlags = null;
    this.colorProfileFilename = null;
    this.colorLow = null;
    this.colorHigh = null;
    this.colorMap = null;
    this.wrapMode = null;
    this.col = null;
    this.clamp = false;
    this.colorPalette = null;
    this.noOp = false;
  }
  
  public final void Dispose_IDisposable() {
    this.Dispose();
  }
  
  public  ColorMatrix colorMatrix;
  public  ColorMatrixFlag colorMatrixFlag;
  /**
   * Shared by every setting below; for example, SetGamma(2.2f) followed by SetThreshold(0.5f,
   * ColorAdjustType.Brush) leaves Brush here even though the gamma was set under Default.
   */
  public  ColorAdjustType colorAdjustType;
  public  ColorMatrix grayMatrix;
  public  float threshold;
  public  float gamma;
  public  ColorChannelFlag colorChannelFlags;
  public  String colorProfileFilename;
  public  color colorLow;
  public  color colorHigh;
  public  ColorMap[] colorMap;
  public  WrapMode wrapMode;
  public  color col;
  public  boolean clamp;
  public  ColorPalette colorPalette;
  public  boolean noOp;
  
  

  /**
   * Dispose runs first and super.Finalize sits in finally, so it still runs if Dispose throws;
   * anything thrown leaves through rethrow.
   */
  public void Finalize() {
    try {
      try {
        this.Dispose();
      } finally {
        super.Finalize();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }
  
  
/**
 * Shallow copy: colorMatrix, grayMatrix, colorMap and the other references are shared, so changing
 * an element of colorMap through one instance shows in the other.
 */
public final Object Clone() {
  ImageAttributes imgAttr = new ImageAttributes();
  imgAttr.colorMatrix         = this.colorMatrix;
  imgAttr.colorMatrixFlag     = this.colorMatrixFlag;
  imgAttr.colorAdjustType     = this.colorAdjustType;
  imgAttr.grayMatrix          = this.grayMatrix;
  imgAttr.threshold           = this.threshold;
  imgAttr.gamma               = this.gamma;
  imgAttr.colorChannelFlags   = this.colorChannelFlags;
  imgAttr.colorProfileFilename = this.colorProfileFilename;
  imgAttr.colorLow            = this.colorLow;
  imgAttr.colorHigh           = this.colorHigh;
  imgAttr.colorMap            = this.colorMap;
  imgAttr.wrapMode            = this.wrapMode;
  imgAttr.col                 = this.col;
  imgAttr.clamp               = this.clamp;
  imgAttr.colorPalette       = this.colorPalette;
  imgAttr.noOp                = this.noOp;
  return imgAttr;
  }

public final Object Clone_ICloneable() {
  return Clone();
}

public void SetColorMatrix(ColorMatrix newColorMatrix) {
  this.SetColorMatrix(newColorMatrix, ColorMatrixFlag.Default , ColorAdjustType.Default  );
}
public void SetColorMatrix(ColorMatrix newColorMatrix, ColorMatrixFlag flags) {
  this.SetColorMatrix(newColorMatrix, flags, ColorAdjustType.Default  );
}
/**
 * Leaves grayMatrix alone, so a gray matrix set earlier by SetColorMatrices stays in place.
 */
public void SetColorMatrix(ColorMatrix newColorMatrix, ColorMatrixFlag mode, ColorAdjustType type) {
  this.colorMatrix = newColorMatrix;
  this.colorMatrixFlag = mode;
  this.colorAdjustType = type;
}

public void ClearColorMatrix() {
  this.ClearColorMatrix(ColorAdjustType.Default);
}
/**
 * Replaces the matrix with a newly constructed ColorMatrix instead of null, and leaves
 * colorMatrixFlag and grayMatrix as they were.
 */
public void ClearColorMatrix(ColorAdjustType type) { 
  ColorMatrix cm = new ColorMatrix();
  this.colorMatrix = cm;
  this.colorAdjustType = type;
}

public void SetColorMatrices(ColorMatrix newColorMatrix, ColorMatrix grayMatrix) {
  this.SetColorMatrices(newColorMatrix, grayMatrix, ColorMatrixFlag.Default, ColorAdjustType.Default);
}
public void  SetColorMatrices(ColorMatrix newColorMatrix, ColorMatrix grayMatrix, ColorMatrixFlag flags){
  this.SetColorMatrices(newColorMatrix, grayMatrix, flags, ColorAdjustType.Default);
}

public void SetColorMatrices(ColorMatrix newColorMatrix, ColorMatrix grayMatrix, ColorMatrixFlag mode, ColorAdjustType type ) {
  this.colorMatrix = newColorMatrix;
  this.grayMatrix = grayMatrix;
  this.colorMatrixFlag = mode;
  this.colorAdjustType = type;
}

// THRESHOLD SECTION
public void SetThreshold(float threshold) {
  this.SetThreshold(threshold, ColorAdjustType.Default);
}
public void SetThreshold(float threshold, ColorAdjustType type ) {
  this.threshold = threshold;
  this.colorAdjustType = type;
}
public void ClearThreshold() {
  this.ClearThreshold(ColorAdjustType.Default);
}
public void ClearThreshold(ColorAdjustType type) {
  // The cleared value is 1.0, not 0.
  this.threshold = 1.0F;
  this.colorAdjustType = type;
}
// END THRESHOLD SECTION


// GAMMA SECTION 
public void SetGamma(float gamma){
  this.SetGamma(gamma, ColorAdjustType.Default);
}
public void SetGamma(float gamma, ColorAdjustType type) {
  // Bounds are checked before any field changes, so a rejected value leaves gamma and
  // colorAdjustType alone; 0.05f throws and 2.2f is stored. 0.1f passes because, widened to
  // double, it is slightly above 0.1, and 5.0f equals 5.0 exactly.
  if(gamma < 0.1 || gamma > 5.0)
    throw new IllegalArgumentException("gamma");
  this.gamma = gamma;
  this.colorAdjustType = type;
}
public void ClearGamma(){
  this.ClearGamma(ColorAdjustType.Default);
}
public void ClearGamma(ColorAdjustType type) { 
  this.gamma = 1.0F;
  this.colorAdjustType = type;
}
// END GAMMA SECTION

public void SetNoOp() {
  this.SetNoOp(ColorAdjustType.Default);
}
/**
 * noOp is only a flag, and the other settings keep their values.
 */
public void SetNoOp(ColorAdjustType type) {
  this.noOp = true;
  this.colorAdjustType = type;
}
public void ClearNoOp() {
  this.ClearNoOp(ColorAdjustType.Default);
}
public void ClearNoOp(ColorAdjustType type) {
  this.noOp = false;
  this.colorAdjustType = type;
}



public void SetColorKey(color colorLow, color colorHigh) {
  this.SetColorKey(colorLow, colorHigh, ColorAdjustType.Default);
}
public void  SetColorKey(color colorLow, color colorHigh, ColorAdjustType type){
  this.colorLow = colorLow;
  this.colorHigh = colorHigh;
  this.colorAdjustType = type;
}
public void ClearColorKey(){
  this.ClearColorKey(ColorAdjustType.Default);
}
/**
 * Clearing nulls both ends of the key range together.
 */
public void ClearColorKey(ColorAdjustType type) {
  this.colorLow = null;
  this.colorHigh = null;
  this.colorAdjustType = type;
}

public void SetOutputChannel(ColorChannelFlag flags){
  this.SetOutputChannel(flags, ColorAdjustType.Default);
}
public void SetOutputChannel(ColorChannelFlag flags, ColorAdjustType type ) {
  this.colorChannelFlags = flags;
  this.colorAdjustType = type;
}
public void ClearOutputChannel(){
  this.ClearOutputChannel(ColorAdjustType.Default);
}
public void  ClearOutputChannel(ColorAdjustType type){
  this.colorChannelFlags = null;
  this.colorAdjustType = type;
}

public void SetOutputChannelColorProfile(String colorProfileFilename){
  this.SetOutputChannelColorProfile(colorProfileFilename, ColorAdjustType.Default);
}
public void SetOutputChannelColorProfile(String colorProfileFilename, ColorAdjustType type ){
  this.colorProfileFilename = colorProfileFilename;
  this.colorAdjustType = type;
}
public void  ClearOutputChannelColorProfile(){
  this.ClearOutputChannelColorProfile(ColorAdjustType.Default);
}
public void ClearOutputChannelColorProfile(ColorAdjustType type){
  this.colorProfileFilename = null;
  this.colorAdjustType = type;
}

public void SetRemapTable(ColorMap[] map) {
  this.SetRemapTable(map, ColorAdjustType.Default);
}
public void SetRemapTable(ColorMap[] map, ColorAdjustType type) {
  this.colorMap = map;
  this.colorAdjustType = type;
}
public void  ClearRemapTable(){
  this.ClearRemapTable(ColorAdjustType.Default);
}

public void ClearRemapTable(ColorAdjustType type){
  this.colorMap = null;
  this.colorAdjustType = type;
}

public void  SetBrushRemapTable(ColorMap[] map){
  // Writes the same colorMap field as SetRemapTable and only tags it Brush, so it replaces any
  // general remap table; ClearBrushRemapTable likewise empties colorMap whichever type set it.
  this.SetRemapTable(map, ColorAdjustType.Brush);
}
public void ClearBrushRemapTable(){
  this.ClearRemapTable(ColorAdjustType.Brush);
}

public void SetWrapMode(system.Drawing.Drawing2D.WrapMode mode){
  // Defaults to a new color() and clamp false.
  this.SetWrapMode(mode, new color(), false);
}
public void  SetWrapMode(system.Drawing.Drawing2D.WrapMode mode, color _color){
  this.SetWrapMode(mode, _color, false);
}
/**
 * Unlike the other setters, this leaves colorAdjustType unchanged.
 */
public void  SetWrapMode(system.Drawing.Drawing2D.WrapMode mode, color _color, boolean clamp ){
  this.wrapMode = mode;
  this.col = _color;
  this.clamp = clamp;
}

public void GetAdjustedPalette(system.Drawing.Imaging.ColorPalette palette, system.Drawing.Imaging.ColorAdjustType type){
  // Keeps a reference to the caller's palette rather than a copy, and records type the same way
  // the setters do.
  this.colorPalette = palette;
  this.colorAdjustType = type;
}

// rethrows any Throwable without declaring it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
  // The unchecked cast to T is erased at runtime, so the original Throwable is thrown as it is;
  // the declared RuntimeException return exists only so callers can write throw rethrow(e).
  throw (T) thrown;
}

} // END CLASS DECL
