/**
 * Space enemy of kind 1, 2 or 3. It stays hidden until the level time equals its stored nx, then
 * enters from the right edge. Kind 1 flies straight, kind 2 circles the screen centre, and kind 3
 * bobs and fires TG3Shot. calcItemObject moves it and checks player contact. checkHit tests the
 * player's shot against a box that depends on kindShoot and kind, then scores and sets killed.
 */
public class TG1 extends TObjs
{
	int kind;
	/**
	 * Vertical speed for kind 1, radius for kind 2, and bob counter for kind 3, depending on kind.
	 */
	int dy;
	boolean active;
	/**
	 * Set once a kind 2 enemy has reached the centre and started circling.
	 */
	boolean active2;	
	boolean dead;
	int angle;
	
	TG1(int x,int y,TMyMorph morph,int kind)
	{
		super(x,y,morph);
		overShow=true;
		dead=false;
		active=false;
		// Enemies spawned above y 100 drift down and the others drift up, each by sDiv(3) per
		// call.
		if (ny<100) dy=SuperBob.sDiv(3);
		else dy=-SuperBob.sDiv(3);
		this.kind=kind;
		active2=false;
		angle=0;
		if (this.kind==3) dy=0;
	}
	
	public void drawItemObject()
	{
	 if (active && !dead && nx>0)
	  SPX.spx.ftPutClip(nx,ny,SuperBob.spacegep,kind-1,true);
	}
	
	public void calcItemObject()
	{
	 // until activated, nx holds the time at which the object appears
	 if (!active)
	  {
	  if (SuperBob.info.time==nx)
	   {
	    active=true;
	    // Enemies starting at the same time are staggered 4 pixels apart; the third one gets
	    // 320+2*4=328.
	    nx=320+SuperBob.numObjsSameTime*4;
	    SuperBob.numObjsSameTime++;	       
	   }
	  }
	 else
	 	switch (kind)
	 	 {
		   case 1:{
		           if (nx>0)
		             {
			          checkPlayerTouch();
		              nx-=SuperBob.Speed;
		              ny+=dy;
		             }
		           else
		             {
		              if (!dead) 
		               { 
		                killed=true;  
		                dead=true;
		               }
		             }
		          } break;
	       case 2:{
	               if (active2)
	                 {
	                  // circle around the screen centre, dy is the radius
	                  angle=(angle+2*SuperBob.Speed)%360;
	                  nx=160+(int)(dy*SPX.dSin(-angle));
	                  ny=114+(int)(dy*SPX.dCos(-angle));
			          checkPlayerTouch();
	                  }
	                 else
	                 {
	                  // The enemy moves left 2*Speed per call until nx-10 < 165, then uses its
	                  // distance below y 114 as the radius.
	                  if (nx-10<165)
	                   {
	                    active2=true;
	                    dy=ny-114;
	                   }
	                  	else
	                   nx-=2*SuperBob.Speed;
	                 }	 
	              }break;
	       case 3:{
	               if  (nx>0)
	             	 {
	             	 // Fires every 36/Speed thirdFlip ticks, from 7 pixels in front; Speed 4 gives
	             	 // every 9th tick.
	             	 if ((SuperBob.thirdFlip%(36/SuperBob.Speed)==0)) 
	             	 	 SuperBob.objects.addElement(new TG3Shot(nx-7,ny,morph));
		          	 checkPlayerTouch();
	              	 nx-=SuperBob.Speed;
	              	 // dy runs 0 to 11. The first six values move ny down one pixel and the next
	              	 // six move it back up, so the net drift is zero.
	              	 dy=(dy+1)%12;
	              	 if (dy<=5) ny++;
	              	 else ny--;
	             	 }
	           	   else
	          		{
	             	 if (!dead) 
	               		{ 
	                	 killed=true;  
	                	 dead=true;
	               		};
	          		};
	             }
	         };
	}
	
	/**
	 * Touch boxes per kind; any of them sets pAkt.blown.
	 */
	public void checkPlayerTouch()
	{
	 switch (kind)
	 {
	  case 1:if (close(29,16)) SuperBob.pAkt.blown=true;break;	  	
	  case 2:if (close(31,23)) SuperBob.pAkt.blown=true;break;	  
	  case 3:if (close(32,21)) SuperBob.pAkt.blown=true;break;	  
	  } 
	}
	
	/**
	 * Returns false while inactive. nx<290 in every box keeps an enemy still at the right edge
	 * from being hit.
	 */
	public boolean checkHit(int ax,int ay,TObjs shot)
	{
	 boolean result=false;
	 if (active)
	  {
	   result=false;
	   switch (SuperBob.kindShoot)
	   	{
	   	case 1:switch (kind)
	   			{
	   			case 1:result=(Math.abs(ax-nx)<17 && Math.abs(ay-ny)<8 && nx<290);break;
	   			case 2:result=(Math.abs(ax-nx)<16 && Math.abs(ay-ny)<15 && nx<290);break;
	   			case 3:result=(Math.abs(ax-nx)<17 && Math.abs(ay-ny)<15 && nx<290);break;	   			
	   			};break;
	   	case 2:switch (kind)
	    		{
	   			case 1:result=(Math.abs(ax-nx)<16 && Math.abs(ay-ny)<9 && nx<290);break;
	   			case 2:result=(Math.abs(ax-nx)<18 && Math.abs(ay-ny)<16 && nx<290);break;
	   			case 3:result=(Math.abs(ax-nx)<19 && Math.abs(ay-ny)<13 && nx<290);break;	   			
	   			};break;
	   	case 3:switch (kind)
	    		{
	   			case 1:result=(Math.abs(ax-nx)<16 && Math.abs(ay-ny)<13 && nx<290);break;
	   			case 2:result=(Math.abs(ax-nx)<18 && Math.abs(ay-ny)<20 && nx<290);break;
	   			case 3:result=(Math.abs(ax-nx)<19 && Math.abs(ay-ny)<18 && nx<290);break;	   			
	   			};break;
	   	};
	   switch (kind)
	   	{
	   	case 1:if (result)
	   	  			{	   	  
				    // Explosions and killed happen only on the first hit, while dead is still
				    // false. The score is added whenever result is true.
				    if (!dead) 
				    	{
				     	killed=true;
				     	SuperBob.s.addExplo(nx,ny);
				     	SuperBob.s.addExplo(nx-7,ny);
				     	SuperBob.s.addExplo(nx+3,ny-4);
				     	}
				    SuperBob.addScore2(nx,ny,50);
					dead=true;
					};break;
		case 2:if (result)
  					{
				    if (!dead) 
				    	{
				     	killed=true;
				     	SuperBob.s.addExplo(nx-7,ny);
				     	SuperBob.s.addExplo(nx+3,ny-4);
				     	}
				    SuperBob.addScore2(nx,ny,100);
					dead=true;
					};break;
		case 3:if (result)
  					{
				    if (!dead) 
				    	{
				     	killed=true;
				     	SuperBob.s.addExplo(nx-7,ny);
				     	SuperBob.s.addExplo(nx+3,ny-4);
				     	}
				    SuperBob.addScore2(nx,ny,125);
					dead=true;
					};break;
		}; 
	  };
	 return result;    
	}
}
