/*
 * Prints one weekly schedule card per professor through Java's printing support: print maps each
 * page index to a professor in profList and calls drawProfSchedule, which shows only a cleared
 * area when that professor is null. Otherwise drawProfSchedule reads the shared lists held by
 * parent (standard times, office hours, schedule entries and the description) to find the hour
 * range. It then shrinks a bold font until every label fits a column and draws the grid, optional
 * standard slots, office hours, courses and header titles in that order, so later layers paint
 * over earlier ones. The drawTimeSlot overloads draw each boxed cell with one or two centred text
 * lines. The gridstart field is recomputed for every card and read again by the next one.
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

//Simple interface for Java's support for printing
public class ScheduleCardPrinter implements Printable
{
    /**
     * Professors to print, one per page; the list order is the page order used by print.
     */
    private ArrayList <Professor> profList = new ArrayList <Professor> ();
    /**
     * Height in points of the heading strip above the grid; starts at 20, is replaced during each
     * card and that value is what the next card's hour-height estimate reads.
     */
    private double gridstart = 20;
    
    /**
     * Source of the times, officehours, schedule and ScheduleDescription data read while drawing,
     * so it must be set before a non-null professor is drawn.
     */
    private AcademicScheduler parent = null;
    
    //Which optional elements are drawn on the card
    private boolean includeStandardTimeslots = false;
    /**
     * When false, schedule entries marked tentative are skipped when drawing.
     */
    private boolean includeTentativeCourses = false;
    /**
     * When true, a line in TimeDivisionsColor is drawn across the whole card at each whole hour
     * after the first.
     */
    private boolean includeHourMarkers = true;
    /**
     * Chooses between the course-with-section text and the course-only text, both for font sizing
     * and for the cell labels.
     */
    private boolean includeSectionNumbers = true;
    
    //DxOffset and DyOffset are offset from the upper left corner of the page
    //In inches (they are converted to points in the constructor)
    private double DxOffset = 1;
    /**
     * Only the second constructor reads these inch values; the first leaves the point fields at
     * their initial values.
     */
    private double DyOffset = 1;
    
    // height and width are also in inches
    private double Dheight = 5;
    /**
     * A 5 by 7 inch card converts to 360 by 504 points.
     */
    private double Dwidth = 7;
    
    //xOffset, yOffset, height and width are in points
    private int xOffset = 25;
    /**
     * These point values are what every drawing call uses.
     */
    private int yOffset = 50;
    /**
     * Default card is 300 points high, about 4.2 inches.
     */
    private int height = 300;
    /**
     * Default card is 400 points wide, split into six equal columns.
     */
    private int width = 400;
    
    //Indicates which field is shown in the left, right and center titles
    private int LeftTitleIndex = 0;
    /**
     * For each title slot, 1 shows the short name, 2 the office, 3 the office phone, 4 the office
     * with the phone in parentheses unless the phone is blank, 5 the schedule description; any
     * other value, such as the default 0, draws nothing.
     */
    private int RightTitleIndex = 0;
    private int CenterTitleIndex = 0;
    
    // Given in RGB Values [0..1]
    private Color OfficeHourColor = new Color(0.95f, 0.9f, 0.9f);
    /**
     * Fill colour for course cells.
     */
    private Color CourseColor = new Color(1.0f, 1.0f, 0.9f);
    /**
     * Fill for the Time column and the day-letter heading strip.
     */
    private Color DayAndTimeColor = new Color(0.95f, 0.95f, 0.95f);
    /**
     * Colour of the hour marker lines and the standard slot outlines.
     */
    private Color TimeDivisionsColor = new Color(0.95f, 0.95f, 0.95f);
    
    /**
     * Text colours; tentative courses override the course text colour with dark blue.
     */
    private Color OfficeHourFontColor = new Color(0f, 0f, 0f);
    private Color CourseFontColor = new Color(0f, 0f, 0f);
    private Color DayAndTimeFontColor = new Color(0f, 0f, 0f);
    
    /**
     * Keeps the default points layout (25, 50, 400 by 300), the default flags and colours, and all
     * title indexes at 0, so no header titles are drawn.
     */
    public ScheduleCardPrinter(ArrayList <Professor> p, AcademicScheduler par)
    {
        this.profList = p;
        this.parent = par;
    }
    
    
    /**
     * The title indexes arrive in left, centre, right order, and the section-number flag comes
     * before the other three flags.
     */
    public ScheduleCardPrinter(ArrayList <Professor> p, AcademicScheduler par,
    boolean secnumYN, boolean stsYN, boolean tentYN, boolean hmYN,
    double xOff, double yOff, double h, double w,
    Color OHC, Color CC, Color DTC, Color TDC, Color OHFC, Color CFC, Color DTFC,
    int LTI, int CTI, int RTI)
    {
        // The list and parent are stored as given, so later changes made through other references
        // show up in the printed cards.
        this.profList = p;
        this.parent = par;
        
        this.includeStandardTimeslots = stsYN;
        this.includeTentativeCourses = tentYN;
        this.includeHourMarkers = hmYN;
        this.includeSectionNumbers = secnumYN;
        
        this.DxOffset = xOff;
        this.DyOffset = yOff;
        this.Dheight = h;
        this.Dwidth = w;
        
        this.OfficeHourColor = OHC;
        this.CourseColor = CC;
        this.DayAndTimeColor = DTC;
        this.TimeDivisionsColor = TDC;
        
        this.OfficeHourFontColor = OHFC;
        this.CourseFontColor = CFC;
        this.DayAndTimeFontColor = DTFC;
        
        this.LeftTitleIndex = LTI;
        this.RightTitleIndex = RTI;
        this.CenterTitleIndex = CTI;
        
        // Converts inches to points at 72 per inch, truncating toward zero; for example 1.5 inches
        // gives 108 and 7 inches gives 504.
        this.xOffset = (int) (DxOffset * 72);
        this.yOffset = (int) (DyOffset * 72);
        this.height = (int) (Dheight * 72);
        this.width = (int) (Dwidth * 72);
    }
    
    
    /**
     * Draws a cell outline in bc, fills it first with fc unless fc is null, then writes the text
     * in the same bc paint, because this overload never switches to a separate text colour.
     */
    private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, 
    Color bc, Color fc, String line1, String line2)
    {
        // The rectangle is filled before it is outlined so the border stays visible on top of the
        // fill.
        Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);
        if(fc != null)
        {
            g2.setPaint(fc);
            g2.fill(new Area(rect));
        }
        g2.setPaint(bc);
        g2.draw(rect);
        
        // The single-line form joins both lines with two spaces.
        String CombineLines = line1 + "  " + line2;
        boolean usetwolines = true;
        // Falls back to one line only when two lines are taller than the cell and the joined text,
        // padded by the width of one "8", still fits across; otherwise two lines are used even if
        // they overflow.
        if(((2 * g2.getFontMetrics().getHeight()) > h) &&
            ((g2.getFontMetrics().stringWidth(CombineLines + "8")) < w))
        {
            usetwolines = false;
        }
        
        // Splits the height left over after two ascents into thirds; for h of 40 and an ascent of
        // 10 this gives 6, and a cell shorter than two ascents gives a negative value.
        int vertpadding = (int) ((h - (2 * g2.getFontMetrics().getAscent())) / 3.0);
        
        if(usetwolines)
        {
            // Each line is centred horizontally on x plus w/2; with the example above the first
            // baseline sits 3 points above the middle, since vertpadding/2 is integer division.
            g2.drawString(line1, (int) (x + (w / 2.0) - (g2.getFontMetrics().stringWidth(line1) / 2.0)),
                (int) (y + (h / 2.0) - (vertpadding / 2)));
            // The second baseline sits one ascent plus half the padding below the middle, 13
            // points in the example, so the two lines straddle the centre.
            g2.drawString(line2, (int) (x + (w / 2.0) - (g2.getFontMetrics().stringWidth(line2) / 2.0)),
                (int) (y + (h / 2.0) + g2.getFontMetrics().getAscent() + (vertpadding / 2)));
        }
        else
        {
            // One line is centred vertically by placing the baseline half an ascent below the
            // middle.
            g2.drawString(CombineLines,
                (int) (x + (w / 2.0) - (g2.getFontMetrics().stringWidth(CombineLines) / 2.0)),
                (int) (y + (h / 2.0) + g2.getFontMetrics().getAscent() / 2.0));
        }
    }
    /**
     * Same layout as the overload above, except the text is drawn in ftc while the outline keeps
     * bc.
     */
    private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, 
    Color bc, Color fc, Color ftc, String line1, String line2)
    {
        Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);
        if(fc != null)
        {
            g2.setPaint(fc);
            g2.fill(new Area(rect));
        }
        g2.setPaint(bc);
        g2.draw(rect);
        
        String CombineLines = line1 + "  " + line2;
        boolean usetwolines = true;
        if(((2 * g2.getFontMetrics().getHeight()) > h) &&
            ((g2.getFontMetrics().stringWidth(CombineLines + "8")) < w))
        {
            usetwolines = false;
        }
        // Switching paint here, after the outline is drawn, keeps the border in bc and the text in
        // ftc.
        g2.setPaint(ftc);
        
        int vertpadding = (int) ((h - (2 * g2.getFontMetrics().getAscent())) / 3.0);
        
        if(usetwolines)
        {
            g2.drawString(line1, (int) (x + (w / 2.0) - (g2.getFontMetrics().stringWidth(line1) / 2.0)),
                (int) (y + (h / 2.0) - (vertpadding / 2)));
            g2.drawString(line2, (int) (x + (w / 2.0) - (g2.getFontMetrics().stringWidth(line2) / 2.0)),
                (int) (y + (h / 2.0) + g2.getFontMetrics().getAscent() + (vertpadding / 2)));
        }
        else
        {
            g2.drawString(CombineLines,
                (int) (x + (w / 2.0) - (g2.getFontMetrics().stringWidth(CombineLines) / 2.0)),
                (int) (y + (h / 2.0) + g2.getFontMetrics().getAscent() / 2.0));
        }
    }
    
    /**
     * Draws with font ft and puts the caller's font back afterwards, so the fitted card font is
     * still in place for later measurements.
     */
    private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, 
        Color bc, Color fc, String line1, String line2, Font ft)
    {
        Font tempfont = g2.getFont();
        g2.setFont(ft);
        drawTimeSlot(g2, x, y, w, h, bc, fc, line1, line2);
        g2.setFont(tempfont);
    }
    /**
     * Font-swapping form of the text-colour overload; the font is restored for the same reason.
     */
    private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, 
        Color bc, Color fc, Color ftc, String line1, String line2, Font ft)
    {
        Font tempfont = g2.getFont();
        g2.setFont(ft);
        drawTimeSlot(g2, x, y, w, h, bc, fc, ftc, line1, line2);
        g2.setFont(tempfont);
    }
    
    //Draws a particular professor's schedule at the configured offset
    // of the Graphics2D context
    public void drawProfSchedule(Graphics2D g2, Professor thisprof)
    {
            //Clears the screen
        if(thisprof == null)
            {
            // With no professor only the card rectangle is cleared to white, leaving a blank card.
            g2.setBackground(Color.WHITE);
            g2.clearRect(xOffset, yOffset, width, height);
            }
        else
            {
                
            g2.setBackground(Color.WHITE);
            g2.clearRect(xOffset, yOffset, width, height);
                
            //Determines the minimum and maximum times needed
            // so that space can be allocated equally
            double colwidth = width / 6.0;
            // Seeded past the ends of a day so that the first slot seen sets both bounds.
            double mintime = 24.0;
            double maxtime = -1.0;
            // Times are in decimal hours; 8:30 to 9:45 becomes 8.5 to 9.75. Every standard slot
            // widens the range whatever its days.
            for (int i = 0; i < parent.times.size(); i++)
                {
                TimeSlot thistime = parent.times.get(i);
                double begintime = thistime.beginTimeHr + thistime.beginTimeMin / 60.0;
                double endtime = thistime.endTimeHr + thistime.endTimeMin / 60.0;
                
                if(mintime > begintime)
                    {
                    mintime = begintime;
                    }
                if(maxtime < endtime)
                    {
                    maxtime = endtime;
                    }
                }
            // Office hours widen the range only for this professor; course times never enter it,
            // so the range comes only from the standard slots and these office hours.
            for (int i = 0; i < parent.officehours.size(); i++)
                {
                OfficeHourObject thisOO = parent.officehours.get(i);
                TimeSlot thistime = thisOO.time;
                if(thisOO.prof.equals(thisprof))
                    {
                    double begintime = thistime.beginTimeHr + thistime.beginTimeMin / 60.0;
                    double endtime = thistime.endTimeHr + thistime.endTimeMin / 60.0;
                    
                    if(mintime > begintime)
                        {
                        mintime = begintime;
                        }
                    if(maxtime < endtime)
                        {
                        maxtime = endtime;
                        }
                    }
                }
                
                //Determines how much space there will be an hour slot
            double hourHeight = (height - gridstart) / (maxtime - mintime);
                
                
            //start by guessing the right fontsize...
            int fontPoints = 72;
            // hourHeight above divides the grid height by the hour span using the gridstart left
            // from the previous card, or 20 on the first; 360 points high over 8 to 17 gives
            // 340/9, about 37.8 points an hour.
            Font font = new Font("SansSerif", Font.BOLD, fontPoints);
            g2.setFont(font);
                
            //Iteratively reduces the font size until
            // the words will fit
            boolean sizeok = false;
            // Tries sizes from 72 down, one point per pass; the loop ends at the first size that
            // fits or, failing that, at 2 points.
            while(sizeok == false && fontPoints > 2)
                {
                sizeok = true;
                    
                //First figure out the longest course name
                double maxStringWidth = 0.0;
                // "Office" is the first word of every office-hour cell, so it sets the minimum
                // width to beat.
                if(g2.getFontMetrics().stringWidth("Office") > maxStringWidth)
                    {
                    maxStringWidth = g2.getFontMetrics().stringWidth("Office");
                    }
                for (int i = 0; i < parent.schedule.size(); i++)
                    {
                    ScheduleObject thisscheduleobj = parent.schedule.get(i);
                        
                    if(thisscheduleobj.prof.equals(thisprof))
                        {
                        if(includeSectionNumbers)
                            {
                            // Each label is measured with an extra "8" as horizontal padding,
                            // matching the check in drawTimeSlot.
                            if(g2.getFontMetrics().stringWidth(thisscheduleobj.toShortStringCourseSection() + "8") >
                            maxStringWidth)
                                {
                                maxStringWidth =
                                g2.getFontMetrics().stringWidth(thisscheduleobj.toShortStringCourseSection() + "8");
                                }
                            }
                        else if(g2.getFontMetrics().stringWidth(thisscheduleobj.toShortStringCourse() + "8") >
                        maxStringWidth)
                            {
                            maxStringWidth =
                            g2.getFontMetrics().stringWidth(thisscheduleobj.toShortStringCourse() + "8");
                            }
                            
                        // Room labels become the second cell line, so their widths count too; this
                        // sizing pass looks at all of the professor's entries, including tentative
                        // ones.
                        for (int j = 0; j < (thisscheduleobj.rooms.size()); j++)
                            {
                            Room thisroom = thisscheduleobj.rooms.get(j);
                            String line2;
                            if(thisroom.isOffice() == true)
                                {
                                // Only non-null professors reach this branch, so the office text
                                // is used here.
                                if(thisprof != null)
                                    {
                                    line2 = thisprof.toStringOffice();
                                    }
                                else
                                    {
                                    line2 = "TBA";
                                    }
                                }
                            else
                                {
                                line2 = thisroom.toDisplayString();
                                }
                                
                            if(g2.getFontMetrics().stringWidth(line2 + "8") > maxStringWidth)
                                {
                                maxStringWidth = g2.getFontMetrics().stringWidth(line2 + "8");
                                }
                            }
                        }
                    }
                    
                // A size fits when the widest padded label is no wider than a column and two text
                // lines fit in one hour; with 84-point columns, a label 90 points wide forces
                // another, smaller pass.
                if((maxStringWidth > colwidth) || (2 * g2.getFontMetrics().getHeight() > hourHeight))
                    {
                    fontPoints--;
                    font = new Font("SansSerif", Font.BOLD, fontPoints);
                    g2.setFont(font);
                    sizeok = false;
                    }
                }
                
            //The gridstart (using this as border for heading)
            gridstart = 2.8 * g2.getFontMetrics().getHeight();
                
            // Places the heading baseline so the text is vertically centred in a band 1.3 font
            // heights tall at the bottom of the heading area; for a height of 12 and ascent of 9
            // this is gridstart minus 3.3.
            double baseline = gridstart -
            (1.3 * g2.getFontMetrics().getHeight() - g2.getFontMetrics().getAscent()) / 2.0;
                
            //Prints the MTWRF strip...
            g2.setPaint(DayAndTimeColor);
            // The Time column is shaded down the whole card height.
            Rectangle2D.Double backrect = new Rectangle2D.Double(xOffset, yOffset, colwidth, height);
            g2.draw(backrect);
            g2.fill(new Area(backrect));
                
            // The heading strip across the top is shaded in the same colour, so the corner they
            // share is covered twice.
            backrect = new Rectangle2D.Double(xOffset, yOffset, width, gridstart);
            g2.draw(backrect);
            g2.fill(new Area(backrect));
            g2.setPaint(DayAndTimeFontColor);
                
            // Labels are centred in their columns at half-column steps: Time at 0.5, then M, T, W,
            // R and F at 1.5 through 5.5 column widths.
            g2.drawString("Time", (int) (0.5 * colwidth - g2.getFontMetrics().stringWidth("Time") / 2.0) + xOffset,
            (int) (baseline + yOffset));
            g2.drawString("M", (int) (1.5 * colwidth - g2.getFontMetrics().stringWidth("M") / 2.0) + xOffset,
            (int) (baseline + yOffset));
            g2.drawString("T", (int) (2.5 * colwidth - g2.getFontMetrics().stringWidth("T") / 2.0) + xOffset,
            (int) (baseline + yOffset));
            g2.drawString("W", (int) (3.5 * colwidth - g2.getFontMetrics().stringWidth("W") / 2.0) + xOffset,
            (int) (baseline + yOffset));
            g2.drawString("R", (int) (4.5 * colwidth - g2.getFontMetrics().stringWidth("R") / 2.0) + xOffset,
            (int) (baseline + yOffset));
            g2.drawString("F", (int) (5.5 * colwidth - g2.getFontMetrics().stringWidth("F") / 2.0) + xOffset,
            (int) (baseline + yOffset));
                
                
            g2.setPaint(Color.BLACK);
            Line2D.Double line = null;
                
            //Draw a line seperating the MTWRF strip
            line = new Line2D.Double(xOffset, gridstart + yOffset, width + xOffset, gridstart + yOffset);
            // This boundary line is drawn again after the course cells, which can cover it.
            g2.draw(line);
                
                
            //Draw the vertical line that separations the days of the week
            for (int i = 1; i < 6; i++)
                {
                // These full-height column lines are partly covered by later cells and redrawn
                // from gridstart down at the end.
                line = new Line2D.Double(i * colwidth + xOffset, 0 + yOffset, i * colwidth + xOffset, height + yOffset);
                g2.draw(line);
                }
                
            //Prints a another collum with times in it and lines seperating the times...
            g2.setPaint(DayAndTimeFontColor);
            // Labels start at the whole hour at or below mintime; for 8.5 that is 8, whose
            // position comes out 0.5 hour above the top of the grid.
            int starttimelabels = (int) (mintime);
                
            for (int i = starttimelabels; i < maxtime; i++)
                {
                //Determines how far from the top time i should be placed at
                double begintimepos =
                ((i - mintime) / (maxtime - mintime)) * (height - gridstart) + gridstart;
                    
                //The primary divisions between hours
                if(includeHourMarkers && i > starttimelabels)
                    {
                    // Marker lines run the full width but are painted before the cells, so cells
                    // drawn later cover them inside their boxes.
                    g2.setPaint(TimeDivisionsColor);
                    line = new Line2D.Double(xOffset, begintimepos + yOffset, width + xOffset, begintimepos + yOffset);
                    g2.draw(line);
                    }
                    
                g2.setPaint(Color.BLACK);
                // A short black tick in the Time column marks every hour, including the first.
                line = new Line2D.Double(xOffset, begintimepos + yOffset, colwidth + xOffset, begintimepos + yOffset);
                g2.draw(line);
                    
                //Prints the number of the hour on the left
                if((i + 1) <= maxtime)
                    {
                    // Converts to a 12-hour clock: 13 becomes 1, while 12 stays 12.
                    int t = i;
                    if(t > 12)
                        {
                        t -= 12;
                        }
                    g2.setPaint(DayAndTimeFontColor);
                    // An hour is labelled only when a full hour fits before maxtime; with maxtime
                    // 16.5, hour 16 gets no label. The baseline sits one font height below the
                    // tick, so the text sits under it.
                    g2.drawString(t + ":00", (int) (0.5 * colwidth - g2.getFontMetrics().stringWidth(t + ":00") / 2.0) +
                    xOffset, (int) (begintimepos + g2.getFontMetrics().getHeight() + yOffset));
                    }
                }
                
                
            //Prints the standard time markings if they are requested
            if(includeStandardTimeslots)
                {
                // Outlines every standard slot in each of its days, with no fill and no text, so
                // they read as a background pattern.
                for (int i = 0; i < parent.times.size(); i++)
                    {
                    TimeSlot thistime = parent.times.get(i);
                        
                    double begintime = thistime.beginTimeHr + thistime.beginTimeMin / 60.0;
                    double endtime = thistime.endTimeHr + thistime.endTimeMin / 60.0;
                        
                    // Maps a decimal time onto the grid: with mintime 8, maxtime 17, height 360
                    // and gridstart 33.6, 10:00 lands at 2/9 of 326.4 plus 33.6, about 106.1
                    // points below the card top.
                    double begintimepos =
                    ((begintime - mintime) / (maxtime - mintime)) * (height - gridstart) + gridstart;
                    double endtimepos = ((endtime - mintime) / (maxtime - mintime)) * (height - gridstart) + gridstart;
                        
                    Color fillcolor = new Color(1.0f, 1.0f, 1.0f);
                    Color bordercolor = TimeDivisionsColor;
                        
                    Rectangle2D.Double rect = null;
                        
                    // Day letters are found anywhere in the days string, so a slot listing several
                    // days gets one box per matching column; R is the Thursday column.
                    if(thistime.days.indexOf("M") >= 0)
                        {
                        // A null fill means drawTimeSlot only outlines, and the empty strings give
                        // no visible text.
                        drawTimeSlot(g2, colwidth + xOffset, begintimepos + yOffset, colwidth,
                        (endtimepos - begintimepos), bordercolor, null, "", "");
                        }
                    if(thistime.days.indexOf("T") >= 0)
                        {
                        drawTimeSlot(g2, 2 * colwidth + xOffset, begintimepos + yOffset, colwidth,
                        (endtimepos - begintimepos), bordercolor, null, "", "");
                        }
                    if(thistime.days.indexOf("W") >= 0)
                        {
                        drawTimeSlot(g2, 3 * colwidth + xOffset, begintimepos + yOffset, colwidth,
                        (endtimepos - begintimepos), bordercolor, null, "", "");
                        }
                    if(thistime.days.indexOf("R") >= 0)
                        {
                        drawTimeSlot(g2, 4 * colwidth + xOffset, begintimepos + yOffset, colwidth,
                        (endtimepos - begintimepos), bordercolor, null, "", "");
                        }
                    if(thistime.days.indexOf("F") >= 0)
                        {
                        drawTimeSlot(g2, 5 * colwidth + xOffset, begintimepos + yOffset, colwidth,
                        (endtimepos - begintimepos), bordercolor, null, "", "");
                        }
                    }
                }
                
            //Overlays office hours over everything!
            ArrayList <TimeSlot> tempofficehours = parent.getCombinedOfficeHourList(thisprof);
            // Office hours come from the parent's per-professor combined list, which can differ
            // from the officehours entries used to set the time range.
            if(tempofficehours.size() > 0)
                {
                for (int i = 0; i < tempofficehours.size(); i++)
                    {
                    TimeSlot thistime = tempofficehours.get(i);
                        
                    double begintime = thistime.beginTimeHr + thistime.beginTimeMin / 60.0;
                    double endtime = thistime.endTimeHr + thistime.endTimeMin / 60.0;
                        
                    double begintimepos =
                    ((begintime - mintime) / (maxtime - mintime)) * (height - gridstart) + gridstart;
                    double endtimepos = ((endtime - mintime) / (maxtime - mintime)) * (height - gridstart) + gridstart;
                        
                    // The black colour is passed as the outline and the office-hour colour as the
                    // fill, matching drawTimeSlot's border-then-fill parameter order.
                    Color bgcol = OfficeHourColor;
                    Color fcolor = Color.BLACK;
                    Color ftcolor = OfficeHourFontColor;
                    String line1 = "Office";
                    String line2 = "Hour";
                        
                    Rectangle2D.Double rect = null;
                        
                    if(thistime.days.indexOf("M") >= 0)
                        {
                        // Passing the fitted font keeps these cells the same size as the measured
                        // labels.
                        drawTimeSlot(g2, colwidth + xOffset, begintimepos + yOffset, colwidth,
                        (endtimepos - begintimepos), fcolor, bgcol, ftcolor, line1, line2, font);
                        }
                    if(thistime.days.indexOf("T") >= 0)
                        {
                        drawTimeSlot(g2, 2 * colwidth + xOffset, begintimepos + yOffset, colwidth,
                        (endtimepos - begintimepos), fcolor, bgcol, ftcolor, line1, line2, font);
                        }
                    if(thistime.days.indexOf("W") >= 0)
                        {
                        drawTimeSlot(g2, 3 * colwidth + xOffset, begintimepos + yOffset, colwidth,
                        (endtimepos - begintimepos), fcolor, bgcol, ftcolor, line1, line2, font);
                        }
                    if(thistime.days.indexOf("R") >= 0)
                        {
                        drawTimeSlot(g2, 4 * colwidth + xOffset, begintimepos + yOffset, colwidth,
                        (endtimepos - begintimepos), fcolor, bgcol, ftcolor, line1, line2, font);
                        }
                    if(thistime.days.indexOf("F") >= 0)
                        {
                        drawTimeSlot(g2, 5 * colwidth + xOffset, begintimepos + yOffset, colwidth,
                        (endtimepos - begintimepos), fcolor, bgcol, ftcolor, line1, line2, font);
                        }
                    }
                }
                
            //Prints out all of the courses that can be printed.
            for (int i = 0; i < parent.schedule.size(); i++)
                {
                // Courses are drawn last, so they cover office hours and standard slots where they
                // overlap.
                ScheduleObject thisscheduleobj = parent.schedule.get(i);
                    
                // An entry is drawn when it belongs to this professor and is either confirmed or
                // tentative entries are wanted.
                if((includeTentativeCourses || !thisscheduleobj.tentative) && thisscheduleobj.prof.equals(thisprof))
                    {
                    for (int j = 0; j < (thisscheduleobj.rooms.size()); j++)
                        {
                        // Times and rooms are parallel lists sharing index j, so times needs at
                        // least as many entries as rooms.
                        TimeSlot thistime = thisscheduleobj.times.get(j);
                        Room thisroom = thisscheduleobj.rooms.get(j);
                            
                        double begintime = thistime.beginTimeHr + thistime.beginTimeMin / 60.0;
                        double endtime = thistime.endTimeHr + thistime.endTimeMin / 60.0;
                            
                        double begintimepos =
                        ((begintime - mintime) / (maxtime - mintime)) * (height - gridstart) + gridstart;
                        double endtimepos =
                        ((endtime - mintime) / (maxtime - mintime)) * (height - gridstart) + gridstart;
                            
                        Color bgcol = CourseColor;
                        Color fcolor = Color.BLACK;
                        Color ftcolor = CourseFontColor;
                            
                        // Tentative entries are set in bold italic with dark blue text at the same
                        // fitted size, so they stand out from confirmed ones.
                        if(thisscheduleobj.tentative)
                            {
                            font = new Font("SansSerif", Font.BOLD | Font.ITALIC, fontPoints);
                            ftcolor = new Color(0f, 0f, 0.5f);
                            }
                        else
                            {
                            font = new Font("SansSerif", Font.BOLD, fontPoints);
                            }
                            
                        Rectangle2D.Double rect = null;
                        String line1 = "";
                        // The first line is chosen by the same flag used when sizing the font, so
                        // measured and drawn text agree.
                        if(includeSectionNumbers)
                            {
                            line1 = thisscheduleobj.toShortStringCourseSection();
                            }
                        else
                            {
                            line1 = thisscheduleobj.toShortStringCourse();
                            }
                        String line2 = "";
                            
                        // A linked entry that is not the main course shows the label of another
                        // entry sharing its link number; when several match, the last one in the
                        // schedule wins.
                        if(thisscheduleobj.isLinked() && !thisscheduleobj.isMainCourse())
                            {
                            for (int n = 0; n < parent.schedule.size(); n++)
                                {
                                // The equals check stops an entry from matching itself.
                                if(parent.schedule.get(n).linknumber == thisscheduleobj.linknumber &&
                                !parent.schedule.get(n).equals(thisscheduleobj))
                                    {
                                    if(includeSectionNumbers)
                                        {
                                        line1 = parent.schedule.get(n).toShortStringCourseSection();
                                        }
                                    else
                                        {
                                        line1 = parent.schedule.get(n).toShortStringCourse();
                                        }
                                    }
                                }
                            }
                            
                            
                        // Office rooms show the professor's office text instead of a room name.
                        if(thisroom.isOffice() == true)
                            {
                            if(thisprof != null)
                                {
                                line2 = thisprof.toStringOffice();
                                }
                            else
                                {
                                line2 = "TBA";
                                }
                            }
                        else
                            {
                            line2 = thisroom.toDisplayString();
                            }
                            
                        // The same cell is repeated in each day column named in the time's days
                        // string.
                        if(thistime.days.indexOf("M") >= 0)
                            {
                            drawTimeSlot(g2, colwidth + xOffset, begintimepos + yOffset, colwidth,
                            (endtimepos - begintimepos), fcolor, bgcol, ftcolor, line1, line2, font);
                            }
                        if(thistime.days.indexOf("T") >= 0)
                            {
                            drawTimeSlot(g2, 2 * colwidth + xOffset, begintimepos + yOffset, colwidth,
                            (endtimepos - begintimepos), fcolor, bgcol, ftcolor, line1, line2, font);
                            }
                        if(thistime.days.indexOf("W") >= 0)
                            {
                            drawTimeSlot(g2, 3 * colwidth + xOffset, begintimepos + yOffset, colwidth,
                            (endtimepos - begintimepos), fcolor, bgcol, ftcolor, line1, line2, font);
                            }
                        if(thistime.days.indexOf("R") >= 0)
                            {
                            drawTimeSlot(g2, 4 * colwidth + xOffset, begintimepos + yOffset, colwidth,
                            (endtimepos - begintimepos), fcolor, bgcol, ftcolor, line1, line2, font);
                            }
                        if(thistime.days.indexOf("F") >= 0)
                            {
                            drawTimeSlot(g2, 5 * colwidth + xOffset, begintimepos + yOffset, colwidth,
                            (endtimepos - begintimepos), fcolor, bgcol, ftcolor, line1, line2, font);
                            }
                        }
                    }
                }
                
            // Redraws the heading boundary that course cells can overlap.
            g2.setPaint(Color.BLACK);
            Line2D.Double MTWRFline = new Line2D.Double(xOffset, gridstart + yOffset, width + xOffset, gridstart + yOffset);
            g2.draw(MTWRFline);
                
            //Redraws the outer bounding box for the entire schedule card...
            // (In 72'ths of an inch)
            g2.setPaint(Color.BLACK);
            // Outlines the whole card again after the fills that may have covered its edges.
            backrect = new Rectangle2D.Double(xOffset, yOffset, width, height);
            g2.draw(backrect);
                
                
            //Draws into the upper corners of the bounding
            // box information about the professor.
            //Erases the description heading area...
            g2.setPaint(Color.WHITE);
            // Whites out the band above the day letters, which is gridstart minus 1.3 font heights
            // tall, then outlines it in black, so titles sit in their own boxed area.
            backrect = new Rectangle2D.Double(xOffset, yOffset, width, gridstart - (int)(1.3 * g2.getFontMetrics().getHeight()));
            g2.draw(backrect);
            g2.fill(new Area(backrect));
            g2.setPaint(Color.BLACK);
            backrect = new Rectangle2D.Double(xOffset, yOffset, width, gridstart - (int)(1.3 * g2.getFontMetrics().getHeight()));
            g2.draw(backrect);
                
            
            // Titles are inset from the card edges by the width of one "M".
            int nameoffset = g2.getFontMetrics().stringWidth("M");
                
            //Fills in the Left Title block in this order:
            // Current professors name, office, phone, then
            // the schedule's given description
            if(LeftTitleIndex == 1)
                {
                // Every title baseline sits 1.125 font heights below the card top, inside the
                // cleared band.
                g2.drawString(thisprof.toShortNameString(), nameoffset + xOffset,
                (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                }
            else if(LeftTitleIndex == 2)
                {
                g2.drawString(thisprof.toStringOffice(), nameoffset + xOffset,
                (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                }
            else if(LeftTitleIndex == 3)
                {
                g2.drawString(thisprof.toStringOfficePhone(), nameoffset + xOffset,
                (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                }
            else if(LeftTitleIndex == 4)
                {
                // With a blank phone only the office is shown, avoiding empty parentheses.
                if(thisprof.toStringOfficePhone().trim().equals(""))
                    {
                    g2.drawString(thisprof.toStringOffice(), nameoffset + xOffset,
                    (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                    }
                else
                    {
                    g2.drawString(thisprof.toStringOffice() + " (" + thisprof.toStringOfficePhone() + ")",
                    nameoffset + xOffset,
                    (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                    }
                }
            else if(LeftTitleIndex == 5)
                {
                // The description comes from parent and is the same on every card.
                g2.drawString(parent.ScheduleDescription, nameoffset + xOffset,
                (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                }
                
                
                
            if(RightTitleIndex == 1)
                {
                // Right titles end one inset before the right edge: x is width minus text width
                // minus inset.
                g2.drawString(thisprof.toShortNameString(),
                width - g2.getFontMetrics().stringWidth(thisprof.toShortNameString()) - nameoffset + xOffset,
                (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                }
            else if(RightTitleIndex == 2)
                {
                g2.drawString(thisprof.toStringOffice(),
                width - g2.getFontMetrics().stringWidth(thisprof.toStringOffice()) - nameoffset + xOffset,
                (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                }
            else if(RightTitleIndex == 3)
                {
                g2.drawString(thisprof.toStringOfficePhone(),
                width - g2.getFontMetrics().stringWidth(thisprof.toStringOfficePhone()) - nameoffset + xOffset,
                (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                }
            else if(RightTitleIndex == 4)
                {
                if(thisprof.toStringOfficePhone().trim().equals(""))
                    {
                    g2.drawString(thisprof.toStringOffice(),
                    width - g2.getFontMetrics().stringWidth(thisprof.toStringOffice()) - nameoffset + xOffset,
                    (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                    }
                else
                    {
                    g2.drawString(thisprof.toStringOffice() + " (" + thisprof.toStringOfficePhone() + ")",
                    width - g2.getFontMetrics().stringWidth(thisprof.toStringOffice() +
                    " (" + thisprof.toStringOfficePhone() + ")") - nameoffset + xOffset,
                    (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                    }
                }
            else if(RightTitleIndex == 5)
                {
                g2.drawString(parent.ScheduleDescription,
                width - g2.getFontMetrics().stringWidth(parent.ScheduleDescription) - nameoffset + xOffset,
                (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                }
                
                
            // Centre titles are placed at half of the width left over after the text; the division
            // is integer because both operands are ints.
            if(CenterTitleIndex == 1)
                {
                g2.drawString(thisprof.toShortNameString(),
                (width - g2.getFontMetrics().stringWidth(thisprof.toShortNameString())) / 2 + xOffset,
                (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                }
            else if(CenterTitleIndex == 2)
                {
                g2.drawString(thisprof.toStringOffice(),
                (width - g2.getFontMetrics().stringWidth(thisprof.toStringOffice())) / 2 + xOffset,
                (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                }
            else if(CenterTitleIndex == 3)
                {
                g2.drawString(thisprof.toStringOfficePhone(),
                (width - g2.getFontMetrics().stringWidth(thisprof.toStringOfficePhone())) / 2 + xOffset,
                (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                }
            else if(CenterTitleIndex == 4)
                {
                if(thisprof.toStringOfficePhone().trim().equals(""))
                    {
                    g2.drawString(thisprof.toStringOffice(),
                    (width - g2.getFontMetrics().stringWidth(thisprof.toStringOffice())) / 2 + xOffset,
                    (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                    }
                else
                    {
                    g2.drawString(thisprof.toStringOffice() + " (" + thisprof.toStringOfficePhone() + ")",
                    (width - g2.getFontMetrics().stringWidth(thisprof.toStringOffice() + " (" + thisprof.toStringOfficePhone() + ")")) / 2 + xOffset,
                    (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                    }
                }
            else if(CenterTitleIndex == 5)
                {
                g2.drawString(parent.ScheduleDescription,
                (width - g2.getFontMetrics().stringWidth(parent.ScheduleDescription)) / 2 + xOffset,
                (int) (1.125 * g2.getFontMetrics().getHeight() + yOffset));
                }
                
                
            //Redraws the vertical X grid segments
            g2.setPaint(Color.BLACK);
            // Redraws the day dividers below the heading only, on top of any cell fills, while
            // leaving the title band clear.
            for (int i = 1; i < 6; i++)
                {
                //Draw the vertical line
                line = new Line2D.Double(i * colwidth + xOffset, gridstart + yOffset,
                i * colwidth + xOffset, (height) + yOffset);
                g2.draw(line);
                }
            }
            return;
    }

    //Sets up the printable paper
    @Override
    public int print(Graphics g, PageFormat pf, int page)
    throws PrinterException
    {
        // Each page index picks one professor, so the job has exactly profList.size() pages.
        if(page < profList.size())
            {
            Graphics2D g2d = (Graphics2D) g;
            
            //Draw the schedule for this professor...
            drawProfSchedule(g2d, profList.get(page));
            // Returning NO_SUCH_PAGE for the first index past the list is what tells the printing
            // system the job is finished.
            return (PAGE_EXISTS);
            }
        return (NO_SUCH_PAGE);
    }
}
