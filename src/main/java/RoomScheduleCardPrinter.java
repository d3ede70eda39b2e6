/*
 * Prints one weekly schedule card per room, one room per page. print maps the page index to a room
 * in roomList and passes it to drawRoomSchedule. That method lays out six columns (times, then
 * days labelled M, T, W, R, F), fits one font to the room's course and instructor labels, and
 * draws the header, hour markers, optional standard timeslot outlines and each course meeting in
 * the room through the drawTimeSlot overloads. Vertical position is linear in fractional hours
 * between the earliest start and latest end found in parent.times. Card geometry is held in
 * points, converted from inches at 72 points per inch by the full constructor.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.ArrayList;

public class RoomScheduleCardPrinter implements Printable {

	
	/**
	 * Rooms in page order: page index n prints roomList.get(n).
	 */
	private ArrayList<Room> roomList = new ArrayList<Room>(); 
	
	/**
	 * Height in points of the header band above the grid. The first draw computes hourHeight with
	 * the initial 20; drawRoomSchedule then overwrites it from the fitted font, and later draws
	 * start from that value.
	 */
	private double gridstart = 20;
	
	/**
	 * Supplies times, schedule and ScheduleDescription; every drawRoomSchedule call with a
	 * non-null room reads it.
	 */
	private AcademicScheduler parent = null;
	
	//settings
	private boolean includeStandardTimeslots = false;
	private boolean includeTentativeCourses = false;
	private boolean includeHourMarkers = true;
	
	/**
	 * Card placement and size in inches; only the full constructor reads these, converting them
	 * into the point fields below.
	 */
	private double DxOffset = 1.0;
	private double DyOffset = 1.0;
	private double Dheight = 5.0;
	private double Dwidth = 7.0;
	
	/**
	 * Card placement and size in points actually used for drawing; the two-argument constructor
	 * keeps these defaults unchanged.
	 */
	private int xOffset = 25;
	private int yOffset = 50;
	private int height = 300;
	private int width = 400;
	
	private Color CourseColor = new Color(1.0f, 1.0f, 0.9f);
	private Color DayAndTimeBackgroundColor = new Color(0.95f, 0.95f, 0.95f);
	private Color CourseFontColor = new Color(0.0f, 0.0f, 0.0f);;
	private Color DaysAndTimesFontColor = new Color(0.0f, 0.0f, 0.0f);
	private Color TimeDivisionsColor = new Color(0.95f, 0.95f, 0.95f);
	
	/**
	 * Keeps every setting, colour and point geometry at its field default.
	 */
	public RoomScheduleCardPrinter(ArrayList<Room> rooms, AcademicScheduler scheduler){
		
		roomList = rooms;
		parent = scheduler;
		
	}
	
	public RoomScheduleCardPrinter(
			ArrayList<Room> rooms, 
			AcademicScheduler scheduler, 
			boolean stsYN, 
			boolean tentYN, 
			boolean hmYN,
			double xOff,
			double yOff,
			double h,
			double w,
			Color CC,
			Color DTBackC,
			Color TDC,
			Color CFC,
			Color DTFC
		){
		
		roomList = rooms;
		parent = scheduler;
		
		includeStandardTimeslots = stsYN;
		includeTentativeCourses = tentYN;
		includeHourMarkers = hmYN;
		
		DxOffset = xOff;
		DyOffset = yOff;
		Dheight = h;
		Dwidth = w;

		CourseColor = CC;
		DayAndTimeBackgroundColor = DTBackC;
		CourseFontColor = CFC;
		DaysAndTimesFontColor = DTFC;
		TimeDivisionsColor = TDC;
				
		// Inches become points by multiplying by 72 and truncating, so 1.0 gives 72 and 7.0 gives
		// 504.
		xOffset = (int)(DxOffset * 72);
		yOffset = (int)(DyOffset * 72);
		height = (int) (Dheight * 72);
		width = (int) (Dwidth * 72);
				
	}
	
	/**
	 * Fills the box with fc when it is non-null, outlines it in bc, and then draws the text in bc
	 * as well because the paint is left at bc. Two centred lines are used unless two lines would
	 * be taller than h and the joined text, plus one digit of slack, fits within w. For example,
	 * with a 12-point line height and h of 20, 24 exceeds 20, so one line is used if it is wide
	 * enough.
	 */
	private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, Color bc, Color fc, String line1, String line2){
		Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);
		if(fc != null){
			g2.setPaint(fc);
			g2.fill(new Area(rect));
		}
		g2.setPaint(bc);
		g2.draw(rect);
		
		String CombineLines = line1 + "  " + line2;
		
		boolean usetwolines = true;
		if(   2*g2.getFontMetrics().getHeight() > h &&   g2.getFontMetrics().stringWidth(CombineLines + "8") < w ){
			usetwolines = false;
		}
		
		// Splits the height left after two ascents into thirds. Its integer half is taken off the
		// middle for line1's baseline and added below the middle plus one ascent for line2's
		// baseline.
		int vertpadding = (int)((h - (2*g2.getFontMetrics().getAscent()))/3.0);
		
		if(usetwolines){
			
		    g2.drawString(
		            line1, 
		            (int)(x + (w/2.0) - (g2.getFontMetrics().stringWidth(line1)/2.0)), 
		            (int)(y + (h/2.0) - (vertpadding/2)) 
		            );	
		    g2.drawString(
		    		line2, 
		            (int)(x + (w/2.0) - (g2.getFontMetrics().stringWidth(line2)/2.0)), 
		            (int)(y + (((h/2.0) + g2.getFontMetrics().getAscent()) + (vertpadding/2)))
		            );	
		    
		}else{
			
		    g2.drawString(
		            CombineLines, 
		            (int)(x + (w/2.0) - (g2.getFontMetrics().stringWidth(CombineLines)/2.0)), 
		            (int)(y + (h/2.0) + (g2.getFontMetrics().getAscent()/2.0))
		            );	
			
		}
		
	}
	
	/**
	 * Works the same way as the overload above, except that the text is painted in ftc, so the
	 * text colour is independent of the border colour.
	 */
	private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, Color bc, Color fc, Color ftc, String line1, String line2){
		Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);
		if(fc != null){
			g2.setPaint(fc);
			g2.fill(new Area(rect));
		}
		g2.setPaint(bc);
		g2.draw(rect);
		
		String CombineLines = line1 + "  " + line2;
		
		boolean usetwolines = true;
		if(   2*g2.getFontMetrics().getHeight() > h &&   g2.getFontMetrics().stringWidth(CombineLines + "8") < w ){
			usetwolines = false;
		}
		
		// Set after the outline is drawn, so the border keeps bc.
		g2.setPaint(ftc);

		int vertpadding = (int)((h - (2*g2.getFontMetrics().getAscent()))/3.0);
		
		if(usetwolines){
			
		    g2.drawString(
		            line1, 
		            (int)(x + (w/2.0) - (g2.getFontMetrics().stringWidth(line1)/2.0)), 
		            (int)(y + (h/2.0) - (vertpadding/2)) 
		            );	
		    g2.drawString(
		    		line2, 
		            (int)(x + (w/2.0) - (g2.getFontMetrics().stringWidth(line2)/2.0)), 
		            (int)(y + (((h/2.0) + g2.getFontMetrics().getAscent()) + (vertpadding/2)))
		            );	
		    
		}else{
			
		    g2.drawString(
		            CombineLines, 
		            (int)(x + (w/2.0) - (g2.getFontMetrics().stringWidth(CombineLines)/2.0)), 
		            (int)(y + (h/2.0) + (g2.getFontMetrics().getAscent()/2.0))
		            );	
			
		}
		
	}	
	
	
	/**
	 * Swaps in ft only for this one box and restores the caller's font afterwards, so the font the
	 * layout code measures with stays unchanged.
	 */
	private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, Color bc, Color fc, String line1, String line2, Font ft){
		Font tempfont = g2.getFont();
		g2.setFont(ft);
		this.drawTimeSlot(g2, x, y, w, h, bc, fc, line1, line2);
		g2.setFont(tempfont);
	}
	
	private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, Color bc, Color fc, Color ftc, String line1, String line2, Font ft){
		Font tempfont = g2.getFont();
		g2.setFont(ft);
		this.drawTimeSlot(g2, x, y, w, h, bc, fc, ftc, line1, line2);
		g2.setFont(tempfont);
	}
	
	
	/**
	 * With a null room, only the card area is cleared to white. Otherwise every element is drawn
	 * onto the card in layers, and later layers deliberately repaint lines and boxes over earlier
	 * ones.
	 */
	public void drawRoomSchedule(Graphics2D g2, Room thisroom){
		
		if(thisroom != null){
		
			g2.setBackground(Color.WHITE);
			g2.clearRect(xOffset,yOffset,width,height);
					
			// Six equal columns; for example, a width of 504 gives 84 points per column.
			double colwidth = (width)/6.0;
			
			// Finds the time span over all standard timeslots, in fractional hours: 8:30 becomes
			// 8.5. With no timeslots, the starting values 24 and -1 remain.
			double mintime = 24;
			double maxtime = -1;
			for(int i = 0; i < parent.times.size(); i++){
				TimeSlot thistime = parent.times.get(i);
				double begintime = thistime.beginTimeHr + thistime.beginTimeMin/60.0;
				double endtime = thistime.endTimeHr + thistime.endTimeMin/60.0;
				
				if(mintime > begintime) mintime = begintime;
				if(maxtime < endtime) maxtime = endtime;
			}
			
			// Points per hour of the grid. For example, height 360, gridstart 20 and a span of 8
			// to 17 give 340 / 9, about 37.8.
			double hourHeight = (height-gridstart)/(maxtime-mintime);
			
			// Starts at 72-point bold and steps down one point at a time. It stops when the widest
			// label of any course in this room fits a column and two text lines fit in one hour,
			// or when the size reaches 2 points. Tentative courses are measured here even when
			// they will not be drawn.
			int fontPoints = 72;
	        Font font = new Font("SansSerif", Font.BOLD, fontPoints);
			g2.setFont(font);
			boolean sizeok = false;
			
			while(!sizeok && fontPoints > 2){
				sizeok = true;
				double maxStringWidth = 0;
				for(int i = 0; i < parent.schedule.size(); i++){
					
					ScheduleObject thisscheduleobj = parent.schedule.get(i);
					
					boolean courseInRoom = false;
					for(int j = 0; j < thisscheduleobj.rooms.size(); j++){
						if(thisscheduleobj.rooms.get(j).equals(thisroom)){
							courseInRoom = true;
						}
					}
					if(courseInRoom){
						
						// The extra "8" leaves one character of slack, matching the width test in
						// drawTimeSlot.
						if(g2.getFontMetrics().stringWidth(thisscheduleobj.toShortStringCourseSection() + "8") > maxStringWidth){
							maxStringWidth = g2.getFontMetrics().stringWidth(thisscheduleobj.toShortStringCourseSection() + "8");
						}
						if(g2.getFontMetrics().stringWidth(thisscheduleobj.prof.shortDes + "8") > maxStringWidth){
							maxStringWidth = g2.getFontMetrics().stringWidth(thisscheduleobj.prof.shortDes + "8");
						}
					}
				}
				
				if(maxStringWidth > colwidth || (2*g2.getFontMetrics().getHeight()) > hourHeight ){
					
			        fontPoints -= 1;
			        font = new Font("SansSerif", Font.BOLD, fontPoints);
					g2.setFont(font);
					
					sizeok = false;
				}
			}
			
			// The header band holds 2.8 line heights: a title strip of 1.5 line heights (see the
			// box drawn later) and a day-label row of 1.3 line heights.
			gridstart = 2.8*g2.getFontMetrics().getHeight();
			
			// Places the day-label baseline so that the text is vertically centred within the
			// bottom 1.3 line heights of the header band.
			double baseline = gridstart - ((1.3*g2.getFontMetrics().getHeight() - g2.getFontMetrics().getAscent())/2.0);
			
			//////////
			//draw in background colors
			//////////

			Rectangle2D.Double backrect;
			
			// Shades the time column and the whole header band. The title strip is later painted
			// white over the top part of this band.
			g2.setPaint(DayAndTimeBackgroundColor);
			backrect = new Rectangle2D.Double(xOffset, yOffset, colwidth, height);
			g2.draw(backrect);
			g2.fill(new Area(backrect));
			
			backrect = new Rectangle2D.Double(xOffset, yOffset, width, gridstart);
			g2.draw(backrect);
			g2.fill(new Area(backrect));
			
			////////////////
			//Draw MTWRF
			////////////////
			
			g2.setPaint(DaysAndTimesFontColor);

			// Column k's label is centred at (k + 0.5) * colwidth.
			g2.drawString("Time", 
		            (int)(0.5*colwidth - g2.getFontMetrics().stringWidth("Time")/2.0) + xOffset, 
		            (int)(baseline + yOffset)
		            );		
			
		    g2.drawString("M", 
		            (int)(1.5*colwidth - g2.getFontMetrics().stringWidth("M")/2.0) + xOffset, 
		            (int)(baseline + yOffset)
		            );		
		    g2.drawString("T", 
		            (int)(2.5*colwidth - g2.getFontMetrics().stringWidth("T")/2.0) + xOffset, 
		            (int)(baseline + yOffset)
		            );	  
		    
		    g2.drawString("W", 
		            (int)(3.5*colwidth - g2.getFontMetrics().stringWidth("W")/2.0) + xOffset, 
		            (int)(baseline + yOffset)
		            );		
			
		    g2.drawString("R", 
		            (int)(4.5*colwidth - g2.getFontMetrics().stringWidth("R")/2.0) + xOffset, 
		            (int)(baseline + yOffset)
		            );
		    
		    g2.drawString("F", 
		            (int)(5.5*colwidth - g2.getFontMetrics().stringWidth("F")/2.0) + xOffset, 
		            (int)(baseline + yOffset)
		            );

			g2.setPaint(Color.BLACK);
			// First drawing of the header rule and the full-height column dividers; both are
			// redrawn later on top of the course boxes.
			Line2D.Double line = new Line2D.Double(xOffset, gridstart + yOffset, width + xOffset, gridstart + yOffset);
			g2.draw(line);				
		    
			for(int i = 1; i < 6; i++){
				line = new Line2D.Double(i*colwidth + xOffset, 0 + yOffset, i*colwidth + xOffset, height + yOffset);
				g2.draw(line);
			}			
					
			////////////////
			//Draw Times
			////////////////
			
			g2.setPaint(Color.BLACK);
			// One label for each whole hour, starting at the floor of mintime, for hours below
			// maxtime. Each label is positioned with the same linear mapping used for the course
			// boxes.
			int starttimelabels = (int) mintime;
			for(int i = starttimelabels; i < maxtime; i++){
				double begintimepos = ((i-mintime) / (maxtime-mintime)) * (height-gridstart) + gridstart;
					
				if(includeHourMarkers){
					// No light divider is drawn at the first hour, which normally sits at the
					// header rule.
					if(i > starttimelabels){
						g2.setPaint(TimeDivisionsColor);
						line = new Line2D.Double(xOffset, begintimepos + yOffset, width + xOffset, begintimepos + yOffset);
						g2.draw(line);	
					}
				}
				
				g2.setPaint(Color.BLACK);
				// A short black tick spans only the time column at each hour.
				line = new Line2D.Double(xOffset, begintimepos + yOffset, colwidth + xOffset, begintimepos + yOffset);
				g2.draw(line);

				g2.setPaint(DaysAndTimesFontColor);
				
				// Skips the label when the hour is not complete before maxtime. For example, if
				// maxtime is 17.5, hour 17 gets a tick but no "17" label.
				if(i+1 <= maxtime){

					int t = i;
					// Converts to a 12-hour clock without AM/PM, so 13 prints as "1:00". The
					// baseline sits one line height below the tick.
					if(t > 12) t -= 12;
					g2.drawString(t + ":00", 
				            (int)(0.5*colwidth - g2.getFontMetrics().stringWidth(t + ":00")/2.0) + xOffset, 
				            (int)(begintimepos + g2.getFontMetrics().getHeight() +  yOffset)
				            );	
				}
			}
					
			////////////////
			//Draw timeslots
			////////////////

			if(includeStandardTimeslots){
				// Outlines each standard timeslot with no fill and no text, in the column of every
				// day letter found in its days string: M is column 1 and F is column 5.
				for(int i = 0; i < parent.times.size(); i++){
					TimeSlot thistime = parent.times.get(i);
					double begintime = thistime.beginTimeHr + thistime.beginTimeMin/60.0;
					double endtime = thistime.endTimeHr + thistime.endTimeMin/60.0;
					
					double begintimepos = ((begintime-mintime) / (maxtime-mintime)) * (height-gridstart) + gridstart;
					double endtimepos = ((endtime-mintime) / (maxtime-mintime)) * (height-gridstart) + gridstart;
					
					Color bgcol = new Color(1.0f, 1.0f, 1.0f);
					Color bordercol = TimeDivisionsColor;
					Rectangle2D.Double rect = null;
					
					if(thistime.days.indexOf("M") >= 0){
						this.drawTimeSlot(g2, colwidth + xOffset, begintimepos + yOffset, colwidth, endtimepos - begintimepos, bordercol, null, "", "");
					}	
					if(thistime.days.indexOf("T") >= 0){
						this.drawTimeSlot(g2, (2.0*colwidth) + xOffset, begintimepos + yOffset, colwidth, endtimepos - begintimepos, bordercol, null, "", "");
					}	
					if(thistime.days.indexOf("W") >= 0){
						this.drawTimeSlot(g2, (3.0*colwidth) + xOffset, begintimepos + yOffset, colwidth, endtimepos - begintimepos, bordercol, null, "", "");
					}	
					if(thistime.days.indexOf("R") >= 0){
						this.drawTimeSlot(g2, (4.0*colwidth) + xOffset, begintimepos + yOffset, colwidth, endtimepos - begintimepos, bordercol, null, "", "");
					}	
					if(thistime.days.indexOf("F") >= 0){
						this.drawTimeSlot(g2, (5.0*colwidth) + xOffset, begintimepos + yOffset, colwidth, endtimepos - begintimepos, bordercol, null, "", "");
					}							
					
				}		
			}		
			
			////////////////
			//Draw courses
			////////////////
						
			for(int i = 0; i < parent.schedule.size(); i++){
				ScheduleObject thisscheduleobj = parent.schedule.get(i);				
				
				// Tentative courses are skipped unless they are included by the settings.
				if(includeTentativeCourses || !thisscheduleobj.tentative){	
				
					for(int j = 0; j < thisscheduleobj.rooms.size(); j++){
						// rooms and times are parallel lists: a match at index j takes its meeting
						// time from times.get(j), so one course may draw several boxes in this
						// room.
						if(thisscheduleobj.rooms.get(j).equals(thisroom)){
							
							TimeSlot thistime = thisscheduleobj.times.get(j);
							double begintime = thistime.beginTimeHr + thistime.beginTimeMin/60.0;
							double endtime = thistime.endTimeHr + thistime.endTimeMin/60.0;
							
							double begintimepos = ((begintime-mintime) / (maxtime-mintime)) * (height-gridstart) + gridstart;
							double endtimepos = ((endtime-mintime) / (maxtime-mintime)) * (height-gridstart) + gridstart;
							
							Color bgcol = this.CourseColor;
							Color bordercol = Color.BLACK;
							Color ftcolor = this.CourseFontColor;
							// Tentative courses are drawn in bold italic with dark blue text,
							// using the fitted size fontPoints.
							if(thisscheduleobj.tentative){
						        font = new Font("SansSerif", Font.BOLD | Font.ITALIC, fontPoints);
								ftcolor = new Color(0.0f, 0.0f, 0.5f);
							}else{
						        font = new Font("SansSerif", Font.BOLD, fontPoints);
							}
																					
							String line1 = thisscheduleobj.toShortStringCourseSection();
							String line2 = thisscheduleobj.prof.shortDes;
							
							//if linked, show the linked course's section as line1
							if(thisscheduleobj.isLinked() && !thisscheduleobj.isMainCourse()){
								for(int n = 0; n < parent.schedule.size(); n++){
									if(parent.schedule.get(n).linknumber == thisscheduleobj.linknumber && !parent.schedule.get(n).equals(thisscheduleobj)){
										line1 = parent.schedule.get(n).toShortStringCourseSection();
									}
								}
							}

							Rectangle2D.Double rect = null;
							
							if(thistime.days.indexOf("M") >= 0){
								this.drawTimeSlot(g2, colwidth + xOffset, begintimepos + yOffset, colwidth, endtimepos - begintimepos, bordercol, bgcol, ftcolor, line1, line2, font);
							}	
							if(thistime.days.indexOf("T") >= 0){
								this.drawTimeSlot(g2, (2.0*colwidth) + xOffset, begintimepos + yOffset, colwidth, endtimepos - begintimepos, bordercol, bgcol, ftcolor,line1, line2, font);
							}	
							if(thistime.days.indexOf("W") >= 0){
								this.drawTimeSlot(g2, (3.0*colwidth) + xOffset, begintimepos + yOffset, colwidth, endtimepos - begintimepos, bordercol, bgcol, ftcolor,line1, line2, font);
							}	
							if(thistime.days.indexOf("R") >= 0){
								this.drawTimeSlot(g2, (4.0*colwidth) + xOffset, begintimepos + yOffset, colwidth, endtimepos - begintimepos, bordercol, bgcol, ftcolor,line1, line2, font);
							}	
							if(thistime.days.indexOf("F") >= 0){
								this.drawTimeSlot(g2, (5.0*colwidth) + xOffset, begintimepos + yOffset, colwidth, endtimepos - begintimepos, bordercol, bgcol, ftcolor,line1, line2, font);
							}		
						}
					}		
				}
			}

			////////////////
			//Draw MTWRF line
			////////////////

			g2.setPaint(Color.BLACK);
			// Redrawn after the course boxes so that the header rule stays visible on top of them.
			Line2D.Double MTWRFline = new Line2D.Double(xOffset, gridstart + yOffset, width + xOffset, gridstart + yOffset);
			g2.draw(MTWRFline);				


			/////////
			// DRAW BOUNDING RECTANGLE
			/////////

			g2.setPaint(Color.BLACK);
			backrect = new Rectangle2D.Double(xOffset, yOffset, width, height);
			g2.draw(backrect);

			/////////////
			//Draw room name and schedule description
			/////////////
			
			
			g2.setPaint(Color.WHITE);
			// Paints the top 1.5 line heights of the header white and outlines them, forming the
			// title strip above the day labels.
			backrect = new Rectangle2D.Double(xOffset, yOffset, width, gridstart - (int)(1.3*g2.getFontMetrics().getHeight()));
			g2.draw(backrect);
			g2.fill(new Area(backrect));			
			
			g2.setPaint(Color.BLACK);
			backrect = new Rectangle2D.Double(xOffset, yOffset, width, gridstart - (int)(1.3*g2.getFontMetrics().getHeight()));
			g2.draw(backrect);			
			
			// The width of "M" serves as horizontal padding: the room name is drawn left-aligned
			// and the schedule description right-aligned, both on a baseline 1.125 line heights
			// down.
			int nameoffset = g2.getFontMetrics().stringWidth("M");
			g2.drawString(thisroom.toDisplayString(), 
					nameoffset + xOffset, 
		            (int)(1.125*g2.getFontMetrics().getHeight() + yOffset)
		            );
			
			g2.drawString(parent.ScheduleDescription, 
					(width - g2.getFontMetrics().stringWidth(parent.ScheduleDescription)) - nameoffset + xOffset, 
		            (int)(1.125*g2.getFontMetrics().getHeight() + yOffset)
		            );			
						
			
			//////////
			// DRAW MTWRF lines
			//////////

			g2.setPaint(Color.BLACK);
			// Redraws the dividers from gridstart down only, so they cross the course boxes but
			// not the title strip.
			for(int i = 1; i < 6; i++){
				line = new Line2D.Double(i*colwidth + xOffset, gridstart + yOffset, i*colwidth + xOffset, height + yOffset);
				g2.draw(line);
			}			
			
		}else{
			g2.setBackground(Color.WHITE);
			g2.clearRect(xOffset,yOffset,width,height);
		}
		
	}
	
	/**
	 * Placement on the page comes only from xOffset and yOffset; pf is not consulted. A page index
	 * past the last room returns NO_SUCH_PAGE, which under the Printable contract ends the print
	 * job.
	 */
	@Override
	public int print(Graphics g, PageFormat pf, int page) throws PrinterException {

		if (page < roomList.size()) {
			
			Graphics2D g2d = (Graphics2D) g;
			
			drawRoomSchedule(g2d, roomList.get(page));
			
			return PAGE_EXISTS;		
			
		} else {
			return NO_SUCH_PAGE;
		}
	}

}
