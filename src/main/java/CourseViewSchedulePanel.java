/*
 * Draws a Monday-to-Friday timetable grid: a header row, a left time column and five day columns,
 * with every entry of the scheduler's time list outlined in the columns of its days. paint finds
 * the earliest start and latest end in that list, maps times linearly onto the panel height below
 * the header, draws hour ticks, then shades the grid in 5-minute steps. The shade depends on how
 * many selected sections, or sections of selected courses, meet in each step, and it is drawn
 * through one of four drawTimeSlot overloads. getBufferedImage runs the same paint into an
 * off-screen image.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class CourseViewSchedulePanel extends JPanel
{

    /**
     * Background fill for the whole panel and for exported images. It starts as opaque white.
     */
    private Color backgroundColor = new Color(1.0f,1.0f,1.0f);

    private AcademicScheduler parent = null;
    private CourseViewWindow parentCW = null;

    /**
     * Hour bounds of the vertical axis as fractional hours, for example 9:30 is 9.5. They start
     * inverted (24 and -1) so the first time seen replaces both. Because they are fields that are
     * never reset, they only widen across repaints.
     */
    private double mintime = 24.0;
    private double maxtime = -1.0;

    /**
     * Pixel height of the header row holding the day letters. The time grid starts at this y.
     */
    private int gridstart = 20;

    /**
     * Width of each of the six equal columns, recomputed on every paint from the current width.
     */
    private double colwidth;

    /**
     * Panel size captured at the start of each paint. Every layout calculation in that paint uses
     * it.
     */
    private Dimension d;

    public CourseViewSchedulePanel(AcademicScheduler as, CourseViewWindow cw)
    {
        super();
        parent = as;
	parentCW = cw;
    }

    /**
     * Routes update straight to paint.
     */
    public void update(Graphics g)
    {
        paint(g);
    }

    public void setBackgroundColor(Color c)
    {
        // A null colour resets the background to white.
        if (c != null)
        {
            // Only the red, green and blue parts are copied, so any alpha in the given colour is
            // dropped and the background stays opaque.
            backgroundColor = new Color(c.getRed(), c.getGreen(), c.getBlue());
        }
        else
        {
            backgroundColor = new Color(1.0f,1.0f,1.0f);
        }
        setBackground(backgroundColor);
    }


    public Color getBackgroundColor()
    {
        return backgroundColor;
    }

    /**
     * Draws one box and up to two centred text lines. The border and the text both use bc, because
     * bc is the last paint set before drawString.
     */
    private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, Color bc, Color fc, String line1, String line2)
    {



        Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w,h);

        // With a null fill colour the box is only outlined, which is how plain slot outlines are
        // drawn.
        if(fc != null)
        {
            g2.setPaint(fc);
            g2.fill(new Area(rect));
        }

        g2.setPaint(bc);
        g2.draw(rect);

        String CombineLines = line1 + "   " + line2;
        boolean usetwolines = true;

       // Uses the single combined line only when the box is shorter than two text heights and the
       // joined text still fits the width. Otherwise the text always splits in two, even if it
       // overflows.
       if((2 * g2.getFontMetrics().getHeight() > h) && (g2.getFontMetrics().stringWidth(CombineLines) < w))
       {
          usetwolines = false;
       }


       if(usetwolines)
       {
           // The first baseline sits a quarter of the top half's spare space below the top, plus
           // one text height. The second is half the box height lower. For h=80 and a font height
           // of 16, (40-16)/4=6, so the baselines are y+22 and y+62.
           g2.drawString(line1,(int)(x + w/2.0 - (double)g2.getFontMetrics().stringWidth(line1)/2.0),(int)(y + ((h/2.0 - g2.getFontMetrics().getHeight())/4.0) + g2.getFontMetrics().getHeight()));
           g2.drawString(line2,(int)(x + w/2.0 - (double)g2.getFontMetrics().stringWidth(line2)/2.0),(int)(y + ((h/2.0 - g2.getFontMetrics().getHeight())/4.0) + g2.getFontMetrics().getHeight() + h/2.0));
       }
       else
       {
            // The single line is centred horizontally, with its baseline half a text height below
            // the box's vertical middle.
            g2.drawString(CombineLines,(int)(x +w/2.0 - g2.getFontMetrics().stringWidth(CombineLines)/2.0),(int)(y+h/2.0 + g2.getFontMetrics().getHeight()/2.0));
       }


        return;
    }


    /**
     * Same layout as the overload above, except that the text is painted in ftc instead of the
     * border colour.
     */
    private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, Color bc, Color fc, Color ftc, String line1, String line2)
    {



        Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w,h);

        if(fc != null)
        {
            g2.setPaint(fc);
            g2.fill(new Area(rect));
        }

        g2.setPaint(bc);
        g2.draw(rect);

        String CombineLines = line1 + "   " + line2;
        boolean usetwolines = true;

       if((2 * g2.getFontMetrics().getHeight() > h) && (g2.getFontMetrics().stringWidth(CombineLines) < w))
       {
          usetwolines = false;
       }

       // Switching paint after the border is what lets the text colour differ from the outline.
       g2.setPaint(ftc);

       if(usetwolines)
       {
           g2.drawString(line1,(int)(x + w/2.0 - (double)g2.getFontMetrics().stringWidth(line1)/2.0),(int)(y + ((h/2.0 - g2.getFontMetrics().getHeight())/4.0) + g2.getFontMetrics().getHeight()));
           g2.drawString(line2,(int)(x + w/2.0 - (double)g2.getFontMetrics().stringWidth(line2)/2.0),(int)(y + ((h/2.0 - g2.getFontMetrics().getHeight())/4.0) + g2.getFontMetrics().getHeight() + h/2.0));
       }
       else
       {
            g2.drawString(CombineLines,(int)(x +w/2.0 - g2.getFontMetrics().stringWidth(CombineLines)/2.0),(int)(y+h/2.0 + g2.getFontMetrics().getHeight()/2.0));
       }


        return;
    }

    /**
     * Draws with font ft, then puts back the previous font so later drawing is unaffected.
     */
    private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, Color bc, Color fc, String line1, String line2, Font ft)
    {
        Font tempfont = g2.getFont();

        g2.setFont(ft);

        drawTimeSlot(g2, x, y, w, h, bc, fc, line1,line2);

        g2.setFont(tempfont);
        return;

    }


    /**
     * Font-switching form of the text-colour overload. It restores the earlier font afterwards.
     */
    private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, Color bc, Color fc, Color ftc, String line1, String line2, Font ft)
    {
        Font tempfont = g2.getFont();

        g2.setFont(ft);

        drawTimeSlot(g2, x, y, w, h, bc, fc, ftc, line1,line2);

        g2.setFont(tempfont);
        return;

    }



    public void paint(Graphics g)
    {
        // Lets the component paint its own background first. The grid is drawn on top only when
        // there are times to show.
        paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        d = getSize();

        if(parent.times.size() > 0)
        {
        g2.setBackground(backgroundColor);
        g2.clearRect(0,0, d.width, d.height);


           // Six columns: one for times and one each for Monday to Friday.
           colwidth = ((double)d.width)/6.0;

            Font ft = new Font("SansSerif", Font.BOLD, 12);
            g2.setFont(ft);

            // Baseline for the header labels. With a font height of 15 it is (int)(20 - 7.5 + 1) =
            // 13.
            int baseline = (int)(gridstart - g2.getFontMetrics().getHeight()/2.0 + 1);
            // Light grey band behind the time column and the header row.
            g2.setPaint(new Color(0.95f,0.95f,0.95f));
            Rectangle2D.Double backrect = new Rectangle2D.Double(0,0,colwidth,d.height);
            g2.draw(backrect);
            g2.fill(new Area(backrect));
            backrect = new Rectangle2D.Double(0,0,d.width,gridstart);
            g2.draw(backrect);
            g2.fill(new Area(backrect));


            g2.setPaint(Color.BLACK);

            // Each label is centred in its column by subtracting half its width from the column's
            // centre x. R marks Thursday.
            g2.drawString("Time", (int)(0.5 * colwidth - (double)g2.getFontMetrics().stringWidth("Time")/2.0), baseline);
            g2.drawString("M", (int)(1.5 * colwidth - (double)g2.getFontMetrics().stringWidth("M")/2.0), baseline);
            g2.drawString("T", (int)(2.5 * colwidth - (double)g2.getFontMetrics().stringWidth("T")/2.0), baseline);
            g2.drawString("W", (int)(3.5 * colwidth - (double)g2.getFontMetrics().stringWidth("W")/2.0), baseline);
            g2.drawString("R", (int)(4.5 * colwidth - (double)g2.getFontMetrics().stringWidth("R")/2.0), baseline);
            g2.drawString("F", (int)(5.5 * colwidth - (double)g2.getFontMetrics().stringWidth("F")/2.0), baseline);

            Line2D.Double line = new Line2D.Double(0,gridstart,d.width,gridstart);
            g2.draw(line);
            // Vertical separators at x = colwidth through 5·colwidth. The panel edges get none.
            for(int i=1;i<6;i++)
            {
                line = new Line2D.Double(i*colwidth,0,i*colwidth,d.height);
                g2.draw(line);
            }


            // First pass over the times only widens mintime and maxtime, so the second pass has
            // the final range before it positions anything.
            for(int i=0;i<parent.times.size();i++)
            {
                TimeSlot thistime = parent.times.get(i);
                double begintime = (double)thistime.beginTimeHr + (double)thistime.beginTimeMin/60.0;
                double endtime = (double)thistime.endTimeHr + (double)thistime.endTimeMin/60.0;
                if(mintime > begintime)
                {
                    mintime = begintime;
                }
                if(maxtime < endtime)
                {
                    maxtime = endtime;
                }
            }

            for(int i=0;i<parent.times.size();i++)
            {
                TimeSlot thistime = parent.times.get(i);
                double begintime = (double)thistime.beginTimeHr + (double)thistime.beginTimeMin/60.0;
                double endtime = (double)thistime.endTimeHr + (double)thistime.endTimeMin/60.0;
                // Linear map from hours to y. With mintime 8, maxtime 17 and a height of 380, each
                // hour spans 360/9 = 40 px, so 10:30 lands at 2.5·40 + 20 = 120.
                double begintimepos = (begintime - mintime)/(maxtime - mintime) * (d.height - gridstart) + gridstart;
                double endtimepos = (endtime - mintime)/(maxtime - mintime) * (d.height - gridstart) + gridstart;
                Color fillcol = new Color(1.0f,1.0f,1.0f);
                Color bordercolor = new Color(0.0f,0.0f,0.0f);
                Rectangle2D.Double rect = null;


                // A slot is outlined once for each of the letters M, T, W, R, F that appear
                // anywhere in its days string. These outlines are drawn before the shading below,
                // so shaded steps paint over them.
                if(thistime.days.indexOf("M") >= 0)
                {
                drawTimeSlot(g2,colwidth,begintimepos,colwidth,endtimepos-begintimepos,bordercolor, null,"","");
                }
                if(thistime.days.indexOf("T") >= 0)
                {
                   drawTimeSlot(g2,2.0*colwidth,begintimepos,colwidth,endtimepos-begintimepos,bordercolor, null,"","");
                }
                if(thistime.days.indexOf("W") >= 0)
                {
                   drawTimeSlot(g2,3.0*colwidth,begintimepos,colwidth,endtimepos-begintimepos,bordercolor, null,"","");
                }
                if(thistime.days.indexOf("R") >= 0)
                {
                   drawTimeSlot(g2,4.0*colwidth,begintimepos,colwidth,endtimepos-begintimepos,bordercolor, null,"","");
                }
                if(thistime.days.indexOf("F") >= 0)
                {
                   drawTimeSlot(g2,5.0*colwidth,begintimepos,colwidth,endtimepos-begintimepos,bordercolor, null,"","");
                }

            }
                g2.setPaint(Color.BLACK);
             // Ticks start at the whole hour at or below mintime. When mintime is fractional, the
             // first tick therefore lands above the grid start.
             int starttimelabels = (int)mintime;
             for(int i=starttimelabels;i<maxtime;i++)
             {
                    double begintimepos = (i - mintime)/(maxtime - mintime) * (d.height - gridstart) + gridstart;
                    line = new Line2D.Double(0,begintimepos,colwidth,begintimepos);
                    g2.draw(line);
                    int t = i;
                    // Converts to a 12-hour label without any AM/PM marker, so 13 becomes 1:00
                    // while 12 stays 12:00.
                    if(t > 12)
                    {
                        t -= 12;
                    }
                    // The label hangs one text height below its tick line, inside the hour it
                    // names.
                    g2.drawString((t) + ":00",(int)(0.5 * colwidth - (double)g2.getFontMetrics().stringWidth((t) + ":00")/2.0), (int)(begintimepos + g2.getFontMetrics().getHeight()));
             }



                // Same range as mintime/maxtime but in whole minutes, which the 5-minute stepping
                // below needs.
                int beginmin = 60*24;
                int endmin = -1;

            for(int i=0;i<parent.times.size();i++)
            {
                TimeSlot tempts = parent.times.get(i);
                int b = tempts.beginTimeHr*60 + tempts.beginTimeMin;
                int e = tempts.endTimeHr*60 + tempts.endTimeMin;
                if(b < beginmin) beginmin = b;
                if(e > endmin) endmin = e;
            }

	    // Overlap threshold: any step where the count reaches this value is drawn in the last
	    // colour.
	    int dm = parentCW.overlapDrawType;



  // Colour for 1 to 6 overlapping meetings, indexed by count minus one.
  Color[] fillColorList = {Color.GREEN,Color.CYAN,Color.YELLOW,Color.ORANGE,Color.MAGENTA,Color.RED};

	// Each 5-minute slot per day is shaded by how many selected sections (including linked ones) meet in it.
	if(parentCW.viewIndividualCourses)
	{

            for(int timestart=beginmin;timestart<endmin;timestart+=5)
            {
                int timeend = timestart + 5;
                // Splits minutes into hour and minute. For example 545 gives 9:05, and its end 550
                // gives 9:10. An end of 600 gives 10:00.
                int bth = timestart/60;
                int btm = timestart - bth*60;
                int eth = timeend/60;
                int etm = timeend - eth*60;
                String days = "MTWRF";

                // Builds a one-day TimeSlot per weekday so that each intersection test checks a
                // single column.
                for(int day=0;day<5;day++)
                {
                    TimeSlot testts = new TimeSlot(days.substring(day,day+1),bth,btm,eth,etm);

                    int intersectionCount = 0;
                    // Each meeting time of each selected section adds one when timesIntersect
                    // reports an overlap with the step.
                    for(int i=0;i<parentCW.selectedschedule.size();i++)
                    {
                   for(int j=0;j<parentCW.selectedschedule.get(i).times.size();j++)
		    {
                        if(parentCW.selectedschedule.get(i).times.get(j).timesIntersect(testts))
                        {
                            intersectionCount++;
                        }
                    }

			// For a linked main section, the non-main entries in the full schedule that share its
			// link number also add their overlapping meetings.
			if(parentCW.selectedschedule.get(i).isLinked() && parentCW.selectedschedule.get(i).isMainCourse())
			{

			for(int j=0;j<parent.schedule.size();j++)
			{
			if(parent.schedule.get(j).getLinkNumber() == parentCW.selectedschedule.get(i).getLinkNumber() && !parent.schedule.get(j).isMainCourse())
			{
			for(int k=0;k<parent.schedule.get(j).times.size();k++)
			{
			if(parent.schedule.get(j).times.get(k).timesIntersect(testts))
			{
			intersectionCount++;
			}
			}
			}
			}
			}

                    }


                    if(intersectionCount > 0)
                    {
                        // Uses the same hour-to-pixel map as the outlines, with minutes converted
                        // to hours.
                        double begintimepos = ((double)timestart/60.0 - mintime)/(maxtime - mintime) * (d.height - gridstart) + gridstart;
                        double endtimepos = ((double)timeend/60.0 - mintime)/(maxtime - mintime) * (d.height - gridstart) + gridstart;

Color fillcol;
                        // Caps the count at 6 so the colour index stays within the six-entry list.
                        if(intersectionCount>6)
                        {
                            intersectionCount = 6;
                        }
                        // Reaching the threshold jumps straight to the last colour. For example,
                        // with dm=3 a count of 2 gives cyan while a count of 3 gives red.
                        if(intersectionCount >= dm)
                        {
                            intersectionCount = 6;
                        }



fillcol = fillColorList[intersectionCount - 1];
                        // Border and fill are the same colour, so adjacent shaded steps merge into
                        // one solid band.
                        drawTimeSlot(g2,(day+1)*colwidth,begintimepos,colwidth,endtimepos-begintimepos,fillcol, fillcol,"","");

                    }
                }
            }

	}
	else
	{
            // Same stepping and colouring as above, but the counted entries are chosen by course
            // instead of by selected section.
            for(int timestart=beginmin;timestart<endmin;timestart+=5)
            {
                int timeend = timestart + 5;
                int bth = timestart/60;
                int btm = timestart - bth*60;
                int eth = timeend/60;
                int etm = timeend - eth*60;
                String days = "MTWRF";

                for(int day=0;day<5;day++)
                {
                    TimeSlot testts = new TimeSlot(days.substring(day,day+1),bth,btm,eth,etm);

                    int intersectionCount = 0;
                    for(int i=0;i<parent.schedule.size();i++)
                    {
	       // A schedule entry is counted once for each entry of selectedcourses that its course
	       // equals.
	       for(int k=0;k<parentCW.selectedcourses.size();k++)
		{
  		if(parent.schedule.get(i).course.equals(parentCW.selectedcourses.get(k)))
		{
                   for(int j=0;j<parent.schedule.get(i).times.size();j++)
			{
                        if(parent.schedule.get(i).times.get(j).timesIntersect(testts))
		                        {
		                            intersectionCount++;
		                        }
		                    }

			// Linked non-main entries are found by link number across the whole schedule, whether
			// or not their own course is selected.
			if(parent.schedule.get(i).isLinked() && parent.schedule.get(i).isMainCourse())
			{
			for(int n=0;n<parent.schedule.size();n++)
			{
			if(parent.schedule.get(n).getLinkNumber() == parent.schedule.get(i).getLinkNumber() && !parent.schedule.get(n).isMainCourse())
			{
			for(int j=0;j<parent.schedule.get(n).times.size();j++)
			{
			if(parent.schedule.get(n).times.get(j).timesIntersect(testts))
			{
			intersectionCount++;
			}
			}
			}
			}
			}
                    }
                    }
                    }



                    if(intersectionCount > 0)
                    {
                        double begintimepos = ((double)timestart/60.0 - mintime)/(maxtime - mintime) * (d.height - gridstart) + gridstart;
                        double endtimepos = ((double)timeend/60.0 - mintime)/(maxtime - mintime) * (d.height - gridstart) + gridstart;

Color fillcol;
                        if(intersectionCount>6)
                        {
                            intersectionCount = 6;
                        }
                        if(intersectionCount >= dm)
                        {
                            intersectionCount = 6;
                        }

fillcol = fillColorList[intersectionCount - 1];
                        drawTimeSlot(g2,(day+1)*colwidth,begintimepos,colwidth,endtimepos-begintimepos,fillcol, fillcol,"","");

                    }
                    }
            }
	}
	
        }
        else
        {
            // With no times, the panel is cleared to the background colour only.
            g2.setBackground(backgroundColor);
            g2.clearRect(0,0,d.width, d.height);
        }
        return;

    }


    /**
     * Repainting goes through Swing's repaint, so the redraw happens later on the event thread
     * rather than inside this call.
     */
    public void updateImage()
    {
        repaint();

    }

    /**
     * Renders the current view off-screen at the panel's present size and returns it without an
     * alpha channel.
     */
    public BufferedImage getBufferedImage()
    {
        Dimension d = getSize();

        BufferedImage OffScreenImage = new BufferedImage(d.width,d.height,BufferedImage.TYPE_INT_ARGB);

	Graphics2D g = OffScreenImage.createGraphics();

        // Pre-fills the ARGB image with the background, because paint clears only when there are
        // times to show.
        g.setPaint(backgroundColor);
        Rectangle2D BackRect =new Rectangle2D.Double();
        BackRect.setRect(0,0,d.width,d.height);
        Area BackRectArea = new Area(BackRect);
        g.fill(BackRectArea);
        // Runs the same paint as the screen, which also updates the d, colwidth and time-range
        // fields.
        paint(g);
        g.dispose();

	// Copying onto a TYPE_INT_RGB image drops the alpha channel from the result.
	BufferedImage RetImage = new BufferedImage(d.width,d.height,BufferedImage.TYPE_INT_RGB);
	Graphics2D g2 = RetImage.createGraphics();
        g2.drawImage(OffScreenImage,0,0,this);
        g2.dispose();

        return  RetImage;
    }

}
