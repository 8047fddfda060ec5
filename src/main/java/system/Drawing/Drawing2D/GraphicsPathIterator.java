/*
 * Walks a private clone of a GraphicsPath one subpath at a time, or one marker group at a time,
 * and reports point ranges, counts and closed flags through ByrefPtr out-parameters. The
 * NextSubpath overloads advance subPathIndex and subPathPointsCount, and NextPathType_U0 reads
 * both to describe the subpath that was handed out last, so it only has data after a NextSubpath
 * call. The NextMarker overloads advance a separate cursor made of markPathIndex, currentMark and
 * nextMarkPath. Rewind resets both cursors and keeps the path, while Dispose resets them and also
 * drops the path.
 */
package system.Drawing.Drawing2D;

import java.util.Vector;

import system.ArgumentException;
import system.Drawing.PointF;
import system.IDisposable;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

import utils.ByrefPtr;

public class GraphicsPathIterator extends MarshalByRefObject implements IDisposable
{
	public static final String AN_iNET = "system.drawing";
	/**
	 * Clone of the constructor's path; it stays null for the no-argument constructor or a null
	 * argument, and every method that reads gPath except the GraphicsPath overload of NextSubpath
	 * needs it non-null.
	 */
	protected GraphicsPath gPath = null;  
	/**
	 * Index in gPath.pathVector of the next subpath to hand out; after a call it is one past the
	 * subpath just returned, which is why NextPathType_U0 reads subPathIndex - 1.
	 */
	protected int subPathIndex = 0;
	/**
	 * Running total of points in the subpaths returned so far, which is also the flat point index
	 * where the next subpath starts.
	 */
	protected int subPathPointsCount = 0;  
	/**
	 * Index of the first subpath the NextMarker overloads have not yet consumed.
	 */
	protected int markPathIndex = 0;
	/**
	 * Flat point index where the next range from the index-returning NextMarker starts; only that
	 * overload moves it.
	 */
	protected int currentMark = 0;
	/**
	 * Group built by the last GraphicsPath overload of NextMarker; Rewind and Dispose set it back
	 * to null.
	 */
	protected GraphicsPath nextMarkPath = null;
	
	public GraphicsPathIterator()
	{
	}

	public GraphicsPathIterator(GraphicsPath path )
	{
		if(path!=null)
			gPath = (GraphicsPath)path.Clone();
	}
		
	
	public GraphicsPathIterator( TransparentProxy rp )
	{
		super( rp );
	}

	/**
	 * Clears the same cursors as Rewind and also releases the path, so navigation calls made
	 * afterwards have no path to read.
	 */
	public final void Dispose()
	{
		gPath = null;
		subPathIndex = 0;
		subPathPointsCount = 0;  
		markPathIndex = 0;
		currentMark = 0;
		nextMarkPath = null;
	}


	public final void Dispose_IDisposable()
	{
		this.Dispose();
	}


	public void Finalize()
	{
		try
		{
		    // super.Finalize runs in the finally block, so it is reached even if Dispose throws.
		    this.Dispose();
		}
		finally
		{
		    super.Finalize();
		}
	}
		
	/* start index of subPath */
	public int NextSubpath(int startIndex,ByrefPtr startIndexRef,int endIndex,ByrefPtr endIndexRef,boolean isClosed,ByrefPtr isClosedRef )
	{
		int count = 0;
		// Once every subpath has been handed out, the values passed in are echoed back unchanged
		// through the refs and 0 is returned.
		if( subPathIndex < gPath.pathVector.size() ) {
			SubPath subPath = (SubPath) gPath.pathVector.elementAt(subPathIndex);
            subPath.convertToPathData(-1.0F);
			
			// Example: with subpaths of 4 and 3 points, the first call reports 0..3 and the
			// counter becomes 4, and the second call reports 4..6 and the counter becomes 7.
			startIndex = subPathPointsCount;
			subPathPointsCount += subPath.pointArray.size();
			endIndex = subPathPointsCount - 1;
			isClosed = subPath.isCloseFigure;
			count = subPath.pointArray.size();
			subPathIndex++;
		}
		
		startIndexRef.value = startIndex;
		endIndexRef.value = endIndex;
		// The closed flag travels back as a number, 1 for closed and 0 for open.
		isClosedRef.value = isClosed ? 1 : 0;
		return count;
	}

	/**
	 * Replaces the caller's pathValue and pathVector with those of a new GraphicsPath that holds
	 * only the next subpath. With no source path it reports closed (1.0) and 0 points, and once
	 * all subpaths are used the caller's path is left untouched. It advances subPathPointsCount in
	 * the same way as the index overload, so NextPathType_U0 works after either overload.
	 */
	public int NextSubpath(GraphicsPath path,boolean isClosed, ByrefPtr isClosedRef) {
		if(gPath==null) {
			isClosedRef.value = 1.0;
			return 0;
		}
		int pointCount = 0;
		if(subPathIndex < gPath.pathVector.size()) {
		    Object obj = gPath.pathVector.elementAt(subPathIndex);
		    SubPath subPath = (SubPath)obj;
			subPath.convertToPathData(-1.0F);
			GraphicsPath pathObj = new GraphicsPath();
			// The flag is cleared on the SubPath stored in gPath itself, so it stays false there
			// for later calls.
			subPath.isConnect = false;
			pathObj.AddShape(subPath);
			pointCount = subPath.pointArray.size();
			subPathPointsCount += pointCount;
			subPathIndex++;
			isClosed = subPath.isCloseFigure;
			path.pathValue = pathObj.pathValue;
	        path.pathVector = pathObj.pathVector;
		}
		isClosedRef.value = isClosed ? 1 : 0;
		return pointCount;
	}  
	
	
	public int NextPathType_U0(byte pathType , ByrefPtr pathTypeRef, int startIndex, ByrefPtr startIndexRef, int endIndex, ByrefPtr endIndexRef )
	{
		int len = 0;
		// Before the first NextSubpath call subPathIndex is 0, so the guard fails, the inputs are
		// echoed back and 0 is returned.
		if(subPathIndex - 1 >= 0 && subPathIndex <= gPath.pathVector.size() )
		{
			Object obj = gPath.pathVector.elementAt(subPathIndex-1);
			SubPath subPath = (SubPath)obj;
            subPath.convertToPathData(-1.0F);
			Vector v = subPath.typeArray;
			len = v.size();

			// The type reported is the one at position 1 of typeArray, so the subpath needs at
			// least two type entries.
			Integer iObj = (Integer)v.elementAt(1);
            pathType = iObj.byteValue();

			// The range ends at the running counter and spans len entries; for example a counter
			// of 7 and len 3 gives 4..6. This requires typeArray to be as long as the pointArray
			// that NextSubpath added to the counter.
			startIndex = subPathPointsCount - len;
			endIndex = subPathPointsCount - 1;
		}	
		
		pathTypeRef.value = pathType;
		startIndexRef.value = startIndex;
		endIndexRef.value = endIndex;

		return len;
	}


	
	public int NextMarker(int startIndex,ByrefPtr startIndexRef,int endIndex,ByrefPtr endIndexRef )
	{  
		int pointCount = 0;
		SubPath subPath = null;
		
		Vector pathVector = gPath.pathVector;
		int vLen = pathVector.size();
		int i = 0;
		
		// Adds up point counts from markPathIndex onward and stops after the first subpath with
		// isMarkers set, or at the end of the vector.
		for(i = markPathIndex;i<vLen;i++) {
			subPath = (SubPath)pathVector.elementAt(i);
			subPath.convertToPathData(-1.0F);
			pointCount += subPath.pointArray.size();

			
			if(subPath.isMarkers) {
				/* find Marker */
				break;
			}			
		}

		// After a full scan with no marker, i equals vLen, so the index becomes vLen + 1. Later
		// calls then skip the loop and report an empty range.
		if(markPathIndex<vLen) markPathIndex = i + 1;
		// Example: with subpaths of 2, 3 (marked) and 4 points, the first call gives 0..4 and
		// returns 5, the second gives 5..8 and returns 4, and a third gives 9..8 and returns 0.
		startIndex = currentMark;
		endIndex = currentMark + pointCount - 1;
		currentMark += pointCount;
		
		startIndexRef.value = startIndex;
		endIndexRef.value = endIndex;
		
		return endIndex - startIndex + 1;
	}

	
	
	/**
	 * Builds a new GraphicsPath from the subpaths running from markPathIndex up to and including
	 * the next marked subpath. It hands that path out through markPathRef and also copies its
	 * pathValue and pathVector into the caller's path. The point count is set only at the point
	 * where a marked subpath ends the group.
	 */
	public int NextMarker (GraphicsPath path,ByrefPtr markPathRef)
	{
		if (path==null)
		{
			throw new ArgumentException("Invalid parameter used");
		}
		int nextMarkPointCount = 0;		
		SubPath subPath = null;
		Vector pathVector = gPath.pathVector;
		int vLen = pathVector.size();
		if(markPathIndex < vLen) {
			nextMarkPath = new GraphicsPath();
		}
		int i = 0;
		for(i = markPathIndex;i<vLen;i++) {
			subPath = (SubPath)pathVector.elementAt(i);
			if(!subPath.isMarkers) {
				if(i==markPathIndex) {
					// Only the first subpath of the group has isConnect cleared, so the group
					// begins a separate figure while later subpaths keep their own flag.
					subPath.isConnect = false;
					nextMarkPath.AddShape(subPath);
				}
				else {
				    nextMarkPath.AddShape(subPath);
				}
				// CloseFigure follows the AddShape call, so a subpath that was closed in the
				// source is also closed in the group.
				if(subPath.isCloseFigure)
					nextMarkPath.CloseFigure();
			}
			else {
				if(i==markPathIndex) {
                    subPath.isConnect = false;
					nextMarkPath.AddShape(subPath);
				}
				else {
                    nextMarkPath.AddShape(subPath);
				}
				if(subPath.isCloseFigure) 
					nextMarkPath.CloseFigure();
				nextMarkPointCount = nextMarkPath.get_PointCount();
				break;
			}			
		}
		if(markPathIndex < vLen) 
			markPathIndex = i + 1;

		markPathRef.obj = nextMarkPath;
		if(nextMarkPath != null) {
 	    path.pathValue = nextMarkPath.pathValue;
 		path.pathVector = nextMarkPath.pathVector;
		}
        return nextMarkPointCount;
	}

	
	/**
	 * Behaves like the overload above without the ref, except that the point count is refreshed
	 * after each added subpath. So a run that reaches the end of the path without a marked subpath
	 * still reports its points.
	 */
	public int NextMarker(GraphicsPath path)
	{
		if (path==null)
		{
			throw new ArgumentException("Invalid parameter used");
		}
		int nextMarkPointCount = 0;		
		SubPath subPath = null;
		Vector pathVector = gPath.pathVector;
		int vLen = pathVector.size();
		if(markPathIndex < vLen) {
			nextMarkPath = new GraphicsPath();
		}
		int i = 0;
		for(i = markPathIndex;i<vLen;i++) {
			subPath = (SubPath)pathVector.elementAt(i);
			if(!subPath.isMarkers) {
				if(i==markPathIndex) {
					subPath.isConnect = false;
					nextMarkPath.AddShape(subPath);
				}
				else {
				    nextMarkPath.AddShape(subPath);
				}
				if(subPath.isCloseFigure)
					nextMarkPath.CloseFigure();
				nextMarkPointCount = nextMarkPath.get_PointCount();
			}
			else {
				if(i==markPathIndex) {
                    subPath.isConnect = false;
					nextMarkPath.AddShape(subPath);
				}
				else {
                    nextMarkPath.AddShape(subPath);
				}
				if(subPath.isCloseFigure) 
					nextMarkPath.CloseFigure();
				nextMarkPointCount = nextMarkPath.get_PointCount();
				break;
			}			
		}
		if(markPathIndex < vLen) 
			markPathIndex = i + 1;
		if(nextMarkPath != null) {
 	    path.pathValue = nextMarkPath.pathValue;
 		path.pathVector = nextMarkPath.pathVector;
		}
        return nextMarkPointCount;
	}
	
	
	/**
	 * Counts every point in the whole path and is not affected by the iteration cursors.
	 */
	public int get_Count()
	{
		int count = gPath.get_PointCount();
		return count;
  	}
	
	
	public int get_SubpathCount()
	{
		int count = gPath.pathVector.size();
		return count;
	}
	
	
	public boolean HasCurve()
	{
		return gPath.isHasCurve;
	}
	
	
	/**
	 * Keeps gPath, unlike Dispose, so iteration can start again from the first subpath and the
	 * first marker.
	 */
	public void Rewind()
	{
		subPathIndex = 0;
		subPathPointsCount = 0;
		markPathIndex = 0;
		currentMark = 0;
		nextMarkPath = null;
	}

	/**
	 * Copies all points and types into newly allocated arrays returned through the refs and
	 * returns the path's point count. If both arrays passed in are non-empty they must be the same
	 * length, and that length sets the output size. Example: for a path of 5 points, input arrays
	 * of length 3 give the first 3 entries, while arrays of length 7 give all 5 followed by 2
	 * default PointF values and type 0.
	 */
	public int Enumerate_U1( PointF[] points ,ByrefPtr pointsRef, byte[] types ,ByrefPtr typesRef)
	{
        PointF[] pF = gPath.get_PathPoints();
		byte[] pS = gPath.get_PathTypes();
        int len =  pF.length;
        if(points.length > 0 && types.length > 0)
		{
			if( points.length != types.length )   throw new ArgumentException("Invalid parameter used.");
		    else len = points.length;
		}
        // The caller's arrays are replaced rather than filled, so the results come back only
        // through pointsRef and typesRef.
        points = new PointF[len];
        for(int i = 0; i < len; i++)
        {
			if( i >= pF.length ) points[i] = new PointF();
			else points[i] = pF[i];
        }
        types = new byte[len];
        for(int i = 0; i < len; i++)
		{
			if( i >= pS.length )  types[i] = 0;
			else types[i] = pS[i];
		}
		pointsRef.obj = points;
		typesRef.obj = types;
		return pF.length;
	}
		
		
	/**
	 * Unlike Enumerate_U1, this writes into the caller's arrays starting at position 0 and copies
	 * the inclusive range startIndex..endIndex. Example: 4..6 fills points[0..2] and returns 3.
	 * The arrays must hold at least that many entries, and endIndex must be below the point count.
	 */
	public int CopyData_U1(PointF[] points,ByrefPtr pointsRef, byte[] types,ByrefPtr typesRef,int startIndex,int endIndex )
	{
		if( points.length > 0 && types.length > 0 && points.length != types.length )
		{
			throw new ArgumentException("Invalid parameter used.");
		}


		PointF[] pointF = gPath.get_PathPoints();
		byte[] pType = gPath.get_PathTypes();
		
		for( int i = startIndex; i <= endIndex; i++)
		{
			points[i - startIndex] = pointF[i];
			types[i - startIndex] = pType[i];
		}
		pointsRef.obj = points;
		typesRef.obj = types;

		return endIndex - startIndex + 1;  
	}
	
	
	/**
	 * Two iterators are equal only when their paths and marker groups compare equal (null matching
	 * only null) and all four cursor values match. This means iterators over equal paths differ
	 * once one of them has advanced. A non-iterator argument fails the cast and yields false.
	 */
	public boolean Equals( Object obj )
	{
		if( obj == null ) return false;
		GraphicsPathIterator gp = new GraphicsPathIterator();
		try
		{
			gp = (GraphicsPathIterator)obj;
		}
		catch(Exception ex)
		{
			return false;
		}
		
		if( gPath!=null && gp.gPath!=null  && !gPath.Equals(gp.gPath) ) return false;
		if( gPath==null && gp.gPath!=null  ) return false;
		if( gPath!=null && gp.gPath==null  ) return false;
		if( nextMarkPath!=null && gp.nextMarkPath!=null  && !nextMarkPath.Equals(gp.nextMarkPath) ) return false;
		if( nextMarkPath==null && gp.nextMarkPath!=null ) return false;
		if( nextMarkPath!=null && gp.nextMarkPath==null ) return false;
		if( gp.subPathIndex != subPathIndex ) return false;
		if( gp.subPathPointsCount != subPathPointsCount ) return false;
		if( gp.markPathIndex != markPathIndex ) return false;
		if( gp.currentMark != currentMark ) return false;
		return true;
	}	
}
