/*
 * Draws one professor's weekly class schedule as a Monday-to-Friday grid and lets the user act on
 * the class blocks with the mouse. drawProfSchedule lays out a time column and five day columns.
 * It fits the vertical scale to the earliest and latest times in the owner's time slots and this
 * professor's office hours, then paints slot outlines, office hours and finally class blocks, so
 * classes sit on top. Each paint also stores the scale and size that setCurrentClassHover reuses
 * to map the pointer to an index in the owner's schedule list, and that index drives the
 * right-click menu, double-click editing and drag starts. A drag moves the class out of the shared
 * schedule into the owner's TempScheduleObject and appends it back when the drag ends, while drops
 * on this panel are read and then refused.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Acts as its own drag source, gesture listener, drop target and mouse and key listener, so all
 * interaction state lives in the fields below. Schedule data is read from the AcademicScheduler
 * given to the constructor; the panel itself keeps only the professor to show, the pointer
 * position and the indices of the hovered and selected classes.
 */
public class ProfessorSchedulePanel extends JPanel implements DragSourceListener, DragGestureListener, DropTargetListener, MouseListener, MouseMotionListener, KeyListener {

    private Color backgroundColor = new Color(1.0f, 1.0f, 1.0f);  //Default background color is white
    private Professor thisprof = null;
    private AcademicScheduler parent = null;
    private ProfessorWindow parentPW = null;

    /**
     * Pointer position in panel pixels. The value -1 marks the pointer as outside, which makes
     * setCurrentClassHover find no class; mouseMoved and dragOver set these and the exit handlers
     * reset them.
     */
    private int mouseX = -1;
    private int mouseY = -1;

    private DragSource dragsource = new DragSource();
    /**
     * Field initializers run before any constructor body, so every constructor gets this
     * recognizer, which reports gestures to dragGestureRecognized, and the drop target below,
     * which routes drop events to this panel.
     */
    private DragGestureRecognizer dgr = dragsource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY, this);  // component, action,  listener 
    private DropTarget droptarget = new DropTarget(this, this);
    private StringSelection transferable;

    /**
     * Hours are kept as decimals, so 13:30 is 13.5. The start values lie outside the 0 to 24 range
     * so the first time compared replaces them; drawProfSchedule resets them on every paint and
     * setCurrentClassHover reads what the last paint left.
     */
    private double mintime = 24.0;     // Earliest Class Schedule Time
    private double maxtime = -1.0;     // Latest Class Schedule Time
    private int gridstart = 20;        // pixel height of the day label row
    private double colwidth = 0.0;     // pixel width of each column
    /**
     * Refreshed in paint and read by setCurrentClassHover, so hover tests use the panel size of
     * the most recent paint.
     */
    private Dimension d = null;        // Size of drawing area
    private int timeoverlapnum = 0;
    /**
     * Professor and class of the drag now over this panel, decoded by dragOver from the
     * transferred string; both stay null when nothing could be decoded, and
     * timeSlotProfessorConflict checks against DragProf.
     */
    private Professor DragProf = null;             
    private ScheduleObject DragScheduleObject = null;
    private TimeSlot CurrentTimeslot = null;
    /**
     * Both indices point into parent.schedule, so they only stay meaningful while that list keeps
     * its order; a drag that removes and re-adds a class shifts them.
     */
    private int HoverScheduleObjectNum = -1;     // scheduleobject num that the mouse is currently hovering over (and should be highlighted)
    private int ScheduleObjectSelectedNum = -1;  // schedualeobject num that has been right-clicked and is currently selected by the right-click menu

    /**
     * Set true by dragEnter, dragOver and dropActionChanged; cleared on drop target exit, on drop
     * and when a drag started here ends.
     */
    private boolean inDrag = false;
    /**
     * Set by mousePressed and cleared by mouseReleased for any button other than BUTTON1; while
     * true, dragGestureRecognized starts no drag.
     */
    private boolean leftMouseDown = false;

    private JPopupMenu ClassPopupMenu;               // PopupMenu when a class schedule in the display panel is right-clicked
    /**
     * Kept as fields, unlike the other items, because mouseClicked changes the visibility of one
     * and the label of the other for the class being opened.
     */
    private JMenuItem EditSubtitleMenuItem;
    private JMenuItem TentativeMenuItem;


    /**
     * Sets only the owner: no popup menu is built and no mouse, motion or key listeners are added,
     * and thisprof stays null, so paint just clears the panel until setProf is called.
     */
    public ProfessorSchedulePanel(AcademicScheduler as) {
        super();
        parent = as;
    }

    /**
     * Builds the menu and listeners; with no professor yet, paint shows only the background.
     */
    public ProfessorSchedulePanel(AcademicScheduler as, ProfessorWindow pw) {
        super();
        parent = as;
        parentPW = pw;
        setupPanel();
    }

    /**
     * Same as the constructor above but starts with professor p shown.
     */
    public ProfessorSchedulePanel(AcademicScheduler as, ProfessorWindow pw, Professor p) {
        super();
        parent = as;
        parentPW = pw;
        thisprof = p;
        setupPanel();
    }

    /**
     * Builds the right-click menu for class blocks and registers this panel as its own mouse,
     * motion and key listener. Every item acts on parent.schedule at index
     * ScheduleObjectSelectedNum, which mouseClicked sets just before it shows the menu.
     */
    private void setupPanel() {
        // Setup Popup Menu Item Method (when class block is right-clicked)
        ClassPopupMenu = new JPopupMenu();

        JMenuItem DeleteCourseMenuItem = new JMenuItem("Remove Course from Schedule...");
        DeleteCourseMenuItem.addActionListener(
                new java.awt.event.ActionListener() {

                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        // The action is skipped when nothing is selected, and the index is cleared
                        // afterwards either way so a later action cannot reuse it.
                        if (ScheduleObjectSelectedNum >= 0) {
                            parent.RemoveCourse(parent.schedule.get(ScheduleObjectSelectedNum));
                        }
                        ScheduleObjectSelectedNum = -1;
                    }
                });

        JMenuItem RemoveCourseFromRoomMenuItem = new JMenuItem("Remove Course from Rooms...");
        RemoveCourseFromRoomMenuItem.addActionListener(
                new java.awt.event.ActionListener() {

                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        if (ScheduleObjectSelectedNum >= 0) {
                            parent.RemoveCourseFromRooms(parent.schedule.get(ScheduleObjectSelectedNum));
                        }
                        ScheduleObjectSelectedNum = -1;
                    }
                });

        JMenuItem CoursePropertiesMenuItem = new JMenuItem("Course Properties...");
        CoursePropertiesMenuItem.addActionListener(
                new java.awt.event.ActionListener() {

                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        if (ScheduleObjectSelectedNum >= 0) {
                            parent.EditCourseProperties(parent.schedule.get(ScheduleObjectSelectedNum));
                        }
                        ScheduleObjectSelectedNum = -1;
                    }
                });

        JMenuItem ChangeCourseMenuItem = new JMenuItem("Change Course...");
        ChangeCourseMenuItem.addActionListener(
                new java.awt.event.ActionListener() {

                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        // Items in this group pass 1 to 5 as the second argument of
                        // EditCourseProperties, one value per item in menu order; unlike the first
                        // three items they leave ScheduleObjectSelectedNum set.
                        parent.EditCourseProperties(parent.schedule.get(ScheduleObjectSelectedNum), 1);
                    }
                });

        JMenuItem ChangeProfessorMenuItem = new JMenuItem("Change Professor...");
        ChangeProfessorMenuItem.addActionListener(
                new java.awt.event.ActionListener() {

                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        parent.EditCourseProperties(parent.schedule.get(ScheduleObjectSelectedNum), 2);
                    }
                });

        JMenuItem ChangeSectionNumberMenuItem = new JMenuItem("Change Section Number...");
        ChangeSectionNumberMenuItem.addActionListener(
                new java.awt.event.ActionListener() {

                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        parent.EditCourseProperties(parent.schedule.get(ScheduleObjectSelectedNum), 3);
                    }
                });

        EditSubtitleMenuItem = new JMenuItem("Edit Subtitle...");
        EditSubtitleMenuItem.addActionListener(
                new java.awt.event.ActionListener() {

                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        parent.EditCourseProperties(parent.schedule.get(ScheduleObjectSelectedNum), 4);
                    }
                });


        JMenuItem EditRoomsAndTimesMenuItem = new JMenuItem("Edit Rooms and Times...");
        EditRoomsAndTimesMenuItem.addActionListener(
                new java.awt.event.ActionListener() {

                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        parent.EditCourseProperties(parent.schedule.get(ScheduleObjectSelectedNum), 5);
                    }
                });

        TentativeMenuItem = new JMenuItem("Make Class Tentative");
        TentativeMenuItem.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        // Flips the flag on the shared object, then calls changeMade and
                        // updateAllChildren on the owner; drawProfSchedule shows tentative classes
                        // in bold italic dark-blue text.
                        parent.schedule.get(ScheduleObjectSelectedNum).tentative = !parent.schedule.get(ScheduleObjectSelectedNum).tentative;
                        parent.changeMade();
                        parent.updateAllChildren();
                    }
                });

        // Menu order groups the removal actions, then the single-property edits, then full
        // properties, then the tentative toggle.
        ClassPopupMenu.add(RemoveCourseFromRoomMenuItem);
        ClassPopupMenu.add(DeleteCourseMenuItem);
        ClassPopupMenu.addSeparator();
        ClassPopupMenu.add(ChangeCourseMenuItem);
        ClassPopupMenu.add(ChangeProfessorMenuItem);
        ClassPopupMenu.add(ChangeSectionNumberMenuItem);
        ClassPopupMenu.add(EditSubtitleMenuItem);
        ClassPopupMenu.add(EditRoomsAndTimesMenuItem);
        ClassPopupMenu.addSeparator();
        ClassPopupMenu.add(CoursePropertiesMenuItem);

        ClassPopupMenu.addSeparator();
        ClassPopupMenu.add(TentativeMenuItem);

        // Listeners are added here and not in the constructors, so only panels built with a
        // ProfessorWindow receive mouse, motion and key events.
        addMouseListener(this);
        addMouseMotionListener(this);
        addKeyListener(this);
    }

    /**
     * Paints straight over the old content without clearing first; drawProfSchedule clears the
     * whole area itself, so nothing stale shows through.
     */
    @Override
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Repaints right away so the new professor appears.
     */
    public void setProf(Professor p) {
        thisprof = p;
        updateImage();
    }

    /**
     * Only stores p; the old picture stays until the next repaint.
     */
    public void setProfNoUpdate(Professor p) {
        thisprof = p;
    }

    /**
     * Copies only red, green and blue, so the stored color is opaque, and null falls back to
     * white. The Swing background is set too, so the component and drawProfSchedule's clearRect
     * use the same color.
     */
    public void setBackgroundColor(Color c) {
        if (c != null) {
            backgroundColor = new Color(c.getRed(), c.getGreen(), c.getBlue());
        } else {
            backgroundColor = new Color(1.0f, 1.0f, 1.0f);
        }
        setBackground(backgroundColor);
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Draws a rectangle with an optional fill (null fc skips it) and a border in bc, then centers
     * line1 and line2 inside. The text uses the paint left current after the border, so it comes
     * out in bc.
     */
    private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, Color bc, Color fc, String line1, String line2) {

        Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);
        if (fc != null) {
            g2.setPaint(fc);
            g2.fill(new Area(rect));
        }

        g2.setPaint(bc);
        g2.draw(rect);

        //Draw Text
        String CombineLines = line1 + "   " + line2;
        boolean usetwolines = true;
        // Text goes on one line only when the box is shorter than two font heights and the joined
        // text fits the width. With a 15-pixel font, a 40-pixel box gives two lines; a 25-pixel
        // box gives one line if the joined text is narrower than w, and otherwise still two lines
        // that spill past the box.
        if (2 * g2.getFontMetrics().getHeight() > h && g2.getFontMetrics().stringWidth(CombineLines) < w) {
            usetwolines = false;
        }

        // Each line is centered by subtracting half its width from the box center. For h = 60 and
        // a 15-pixel font the first baseline is y + (30 - 15) / 4 + 15 = y + 18.75, truncated to y
        // + 18, and the second sits h / 2 lower at y + 48.
        if (usetwolines) {
            g2.drawString(line1,
                    (int) (x + w / 2.0 - g2.getFontMetrics().stringWidth(line1) / 2.0),
                    (int) (y + (h / 2.0 - g2.getFontMetrics().getHeight()) / 4.0 + g2.getFontMetrics().getHeight()));
            g2.drawString(line2,
                    (int) (x + w / 2.0 - g2.getFontMetrics().stringWidth(line2) / 2.0),
                    (int) (y + (h / 2.0 - g2.getFontMetrics().getHeight()) / 4.0 + g2.getFontMetrics().getHeight() + h / 2.0));
        } else {
            // The single-line baseline sits half a font height below the box middle: h = 25 and a
            // 15-pixel font give y + 12.5 + 7.5 = y + 20.
            g2.drawString(CombineLines,
                    (int) (x + w / 2.0 - g2.getFontMetrics().stringWidth(CombineLines) / 2.0),
                    (int) (y + h / 2.0 + g2.getFontMetrics().getHeight() / 2.0));
        }
    }

    /**
     * Same layout as the version above, but the text is painted in ftc instead of the border
     * color; a change to the text layout has to be made in both.
     */
    private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, Color bc, Color fc, Color ftc, String line1, String line2) {

        Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);
        if (fc != null) {
            g2.setPaint(fc);
            g2.fill(new Area(rect));
        }

        g2.setPaint(bc);
        g2.draw(rect);

        //Draw Text
        String CombineLines = line1 + "   " + line2;
        boolean usetwolines = true;
        if (2 * g2.getFontMetrics().getHeight() > h && g2.getFontMetrics().stringWidth(CombineLines) < w) {
            usetwolines = false;
        }

        g2.setPaint(ftc);
        if (usetwolines) {
            g2.drawString(line1,
                    (int) (x + w / 2.0 - g2.getFontMetrics().stringWidth(line1) / 2.0),
                    (int) (y + (h / 2.0 - g2.getFontMetrics().getHeight()) / 4.0 + g2.getFontMetrics().getHeight()));
            g2.drawString(line2,
                    (int) (x + w / 2.0 - g2.getFontMetrics().stringWidth(line2) / 2.0),
                    (int) (y + (h / 2.0 - g2.getFontMetrics().getHeight()) / 4.0 + g2.getFontMetrics().getHeight() + h / 2.0));
        } else {
            g2.drawString(CombineLines,
                    (int) (x + w / 2.0 - g2.getFontMetrics().stringWidth(CombineLines) / 2.0),
                    (int) (y + h / 2.0 + g2.getFontMetrics().getHeight() / 2.0));
        }
    }

    /**
     * Reports whether the dragged professor already has a class whose time intersects ts, scanning
     * every time slot of every class the owner lists for DragProf. With no dragged professor it
     * answers true, so an undecoded drag counts as conflicting.
     */
    private boolean timeSlotProfessorConflict(TimeSlot ts) {
        boolean conflict = false;
        if (DragProf == null) {
            return true;
        }
        ArrayList<ScheduleObject> listofclasses = parent.getListForProfesor(DragProf);
        for (int i = 0; i < listofclasses.size(); i++) {
            ScheduleObject so = listofclasses.get(i);
            for (int j = 0; j < so.times.size(); j++) {
                TimeSlot time = so.times.get(j);
                if (time.timesIntersect(ts)) {
                    conflict = true;
                }
            }
        }
        return conflict;
    }

    /**
     * Swaps in font ft and restores the previous font afterwards, so later drawing in
     * drawProfSchedule keeps its own font.
     */
    private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, Color bc, Color fc, String line1, String line2, java.awt.Font ft) {
        // Draw a block for a class on the schedule panel.
        java.awt.Font tempfont = g2.getFont();
        g2.setFont(ft);

        drawTimeSlot(g2, x, y, w, h, bc, fc, line1, line2);

        g2.setFont(tempfont);
    }

    /**
     * Font-swapping wrapper for the text-color version, with the same save and restore.
     */
    private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, Color bc, Color fc, Color ftc, String line1, String line2, java.awt.Font ft) {
        java.awt.Font tempfont = g2.getFont();
        g2.setFont(ft);

        drawTimeSlot(g2, x, y, w, h, bc, fc, ftc, line1, line2);

        g2.setFont(tempfont);
    }

    /**
     * Draws into any Graphics2D of the given size, so paint and getBufferedImage share it; the
     * thisprof parameter hides the field of the same name. Layers go background, header and time
     * column, grid lines, slot outlines, hour labels, office hours, then classes, each painting
     * over the earlier ones. It also updates colwidth, mintime and maxtime, which hover tests
     * reuse.
     */
    public void drawProfSchedule(Graphics2D g2, Professor thisprof, int width, int height) {
        if (thisprof == null) {
            g2.setBackground(backgroundColor);
            g2.clearRect(0, 0, width, height);
            return;
        }
        g2.setBackground(backgroundColor);

        g2.clearRect(0, 0, width, height);

        //Calculate Column Width in pixel
        colwidth = width / 6.0;

        //Draw Column Labels
        java.awt.Font font = new java.awt.Font("SansSerif", java.awt.Font.BOLD, 12);
        g2.setFont(font);
        // Baseline for the header text: with gridstart 20 and a 15-pixel font height it is (int)
        // (20 - 7.5 + 1) = 13.
        int baseline = (int) (gridstart - g2.getFontMetrics().getHeight() / 2.0 + 1);

        // Light gray shades the time column and the header row before any lines or labels are
        // drawn on top.
        g2.setPaint(new Color(0.95f, 0.95f, 0.95f));
        Rectangle2D.Double backrect = new Rectangle2D.Double(0.0, 0.0, colwidth, height);
        g2.draw(backrect);
        g2.fill(new Area(backrect));

        backrect = new Rectangle2D.Double(0.0, 0.0, width, gridstart);
        g2.draw(backrect);
        g2.fill(new Area(backrect));

        g2.setPaint(Color.BLACK);
        // Column 0 holds times and columns 1 to 5 the days M, T, W, R and F. Labels are centered
        // in their columns: at width 600 colwidth is 100, so M is centered at x = 150 and F at x =
        // 550.
        g2.drawString("Time", (int) (0.5 * colwidth - g2.getFontMetrics().stringWidth("Time") / 2.0), baseline);
        g2.drawString("M", (int) (1.5 * colwidth - g2.getFontMetrics().stringWidth("M") / 2.0), baseline);
        g2.drawString("T", (int) (2.5 * colwidth - g2.getFontMetrics().stringWidth("T") / 2.0), baseline);
        g2.drawString("W", (int) (3.5 * colwidth - g2.getFontMetrics().stringWidth("W") / 2.0), baseline);
        g2.drawString("R", (int) (4.5 * colwidth - g2.getFontMetrics().stringWidth("R") / 2.0), baseline);
        g2.drawString("F", (int) (5.5 * colwidth - g2.getFontMetrics().stringWidth("F") / 2.0), baseline);

        Line2D.Double line = new Line2D.Double(0.0, gridstart, width, gridstart);
        g2.draw(line);

        // Draws the five inner column borders, at x = colwidth through 5 * colwidth.
        for (int i = 1; i < 6; i++) {
            line = new Line2D.Double(i * colwidth, 0.0, i * colwidth, height);
            g2.draw(line);
        }

        // Reset before scanning so the scale follows the current data rather than the previous
        // paint.
        mintime = 24.0;
        maxtime = -1.0;

        // Loop through times to find the earliest and latest class times.
        for (int i = 0; i < parent.times.size(); i++) {
            // Every time slot in the owner's list widens the range, not just this professor's, so
            // the scale depends on the full slot list plus this professor's office hours.
            TimeSlot thistime = parent.times.get(i);
            double begintime = thistime.beginTimeHr + thistime.beginTimeMin / 60.0;
            double endtime = thistime.endTimeHr + thistime.endTimeMin / 60.0;

            if (mintime > begintime) {
                mintime = begintime;
            }
            if (maxtime < endtime) {
                maxtime = endtime;
            }
        }

        // Loop though office hours to see if they extend past earliest and latest class times
        for (int i = 0; i < parent.officehours.size(); i++) {
            OfficeHourObject thisOO = parent.officehours.get(i);
            TimeSlot thistime = thisOO.time;
            // Only this professor's office hours stretch the range, so an early or late office
            // hour still fits on the grid.
            if (thisOO.prof.equals(thisprof)) {
                double begintime = thistime.beginTimeHr + thistime.beginTimeMin / 60.0;
                double endtime = thistime.endTimeHr + thistime.endTimeMin / 60.0;

                if (mintime > begintime) {
                    mintime = begintime;
                }
                if (maxtime < endtime) {
                    maxtime = endtime;
                }
            }
        }

        // Draw an outline for each time slot
        for (int i = 0; i < parent.times.size(); i++) {
            TimeSlot thistime = parent.times.get(i);
            double begintime = thistime.beginTimeHr + thistime.beginTimeMin / 60.0;
            double endtime = thistime.endTimeHr + thistime.endTimeMin / 60.0;

            // Maps an hour to a y pixel in the band below the header. With mintime 8, maxtime 17,
            // height 470 and gridstart 20, the band is 450 pixels for 9 hours, 50 per hour, so
            // 10:30 lands at (2.5 / 9) * 450 + 20 = 145.
            double begintimepos = (begintime - mintime) / (maxtime - mintime) * (height - gridstart) + gridstart;
            double endtimepos = (endtime - mintime) / (maxtime - mintime) * (height - gridstart) + gridstart;

            java.awt.Paint fillcolor = new Color(1.0f, 1.0f, 1.0f);
            java.awt.Paint bordercolor = new Color(0.0f, 0.0f, 0.0f);

            Rectangle2D.Double rect = null;
            // days is searched for each day letter and one bare outline is drawn per matching
            // column, with empty labels and no fill; a slot with days MWF gets boxes in columns 1,
            // 3 and 5.
            if (thistime.days.indexOf("M") >= 0) {
                drawTimeSlot(g2, colwidth, begintimepos, colwidth, endtimepos - begintimepos, (Color) bordercolor, null, "", "");
            }
            if (thistime.days.indexOf("T") >= 0) {
                drawTimeSlot(g2, 2 * colwidth, begintimepos, colwidth, endtimepos - begintimepos, (Color) bordercolor, null, "", "");
            }
            if (thistime.days.indexOf("W") >= 0) {
                drawTimeSlot(g2, 3 * colwidth, begintimepos, colwidth, endtimepos - begintimepos, (Color) bordercolor, null, "", "");
            }
            if (thistime.days.indexOf("R") >= 0) {
                drawTimeSlot(g2, 4 * colwidth, begintimepos, colwidth, endtimepos - begintimepos, (Color) bordercolor, null, "", "");
            }
            if (thistime.days.indexOf("F") >= 0) {
                drawTimeSlot(g2, 5 * colwidth, begintimepos, colwidth, endtimepos - begintimepos, (Color) bordercolor, null, "", "");
            }
        }

        g2.setPaint(Color.BLACK);

        // Write hour on grid
        int starttimelabels = (int) mintime;
        // One tick and label per whole hour, from the integer part of mintime up to but not
        // including maxtime; mintime 8 and maxtime 17 give 8:00 through 16:00.
        for (int i = starttimelabels; i < maxtime; i++) {
            double begintimepos = (i - mintime) / (maxtime - mintime) * (height - gridstart) + gridstart;
            line = new Line2D.Double(0.0, begintimepos, colwidth, begintimepos);
            g2.draw(line);

            // Turns hours past noon into a 12-hour label, so 13 shows as 1:00 while 12 stays
            // 12:00; no AM or PM is added.
            int t = i;
            if (t > 12) {
                t -= 12;
            }
            g2.drawString(t + ":00", (int) (0.5 * colwidth - g2.getFontMetrics().stringWidth(t + ":00") / 2.0), (int) (begintimepos + g2.getFontMetrics().getHeight()));
        }

        // Office hours come from the owner already combined for this professor and are drawn
        // before classes, so a class at the same time covers the office-hour block.
        ArrayList<TimeSlot> tempofficehours = parent.getCombinedOfficeHourList(thisprof);

        //Draw officehours first
        if (tempofficehours.size() > 0) {
            // Loop through all office hours
            for (int i = 0; i < tempofficehours.size(); i++) {
                TimeSlot thistime = tempofficehours.get(i);
                double begintime = thistime.beginTimeHr + thistime.beginTimeMin / 60.0;
                double endtime = thistime.endTimeHr + thistime.endTimeMin / 60.0;

                double begintimepos = (begintime - mintime) / (maxtime - mintime) * (height - gridstart) + gridstart;
                double endtimepos = (endtime - mintime) / (maxtime - mintime) * (height - gridstart) + gridstart;

                java.awt.Paint bgcol = new Color(0.95f, 0.9f, 0.9f);
                java.awt.Paint borderColor = Color.BLACK;
                java.awt.Paint ftcolor = Color.BLACK;
                font = new java.awt.Font("Dialog", java.awt.Font.BOLD, 12);



                // Every office-hour block shows the fixed text Office and Hour on a pale fill.
                String line1 = "Office";
                String line2 = "Hour";

                Rectangle2D.Double rect = null;

                // Draw office hours in each day they can occur
                if (thistime.days.indexOf("M") >= 0) {
                    drawTimeSlot(g2, colwidth, begintimepos, colwidth, endtimepos - begintimepos, (Color) borderColor, (Color) bgcol, (Color) ftcolor, line1, line2, font);

                }
                if (thistime.days.indexOf("T") >= 0) {
                    drawTimeSlot(g2, 2 * colwidth, begintimepos, colwidth, endtimepos - begintimepos, (Color) borderColor, (Color) bgcol, (Color) ftcolor, line1, line2, font);

                }
                if (thistime.days.indexOf("W") >= 0) {
                    drawTimeSlot(g2, 3 * colwidth, begintimepos, colwidth, endtimepos - begintimepos, (Color) borderColor, (Color) bgcol, (Color) ftcolor, line1, line2, font);

                }
                if (thistime.days.indexOf("R") >= 0) {
                    drawTimeSlot(g2, 4 * colwidth, begintimepos, colwidth, endtimepos - begintimepos, (Color) borderColor, (Color) bgcol, (Color) ftcolor, line1, line2, font);

                }
                if (thistime.days.indexOf("F") >= 0) {
                    drawTimeSlot(g2, 5 * colwidth, begintimepos, colwidth, endtimepos - begintimepos, (Color) borderColor, (Color) bgcol, (Color) ftcolor, line1, line2, font);

                }
            }
        }

        // Loop through all in classes schedule
        for (int i = 0; i < parent.schedule.size(); i++) {

            // Only classes whose prof equals the shown professor are drawn.
            ScheduleObject thisscheduleobj = parent.schedule.get(i);
            if (thisscheduleobj.prof.equals(thisprof)) {
                // rooms and times are parallel lists, entry j of times being the meeting held in
                // entry j of rooms; the loop runs over rooms, so times needs at least as many
                // entries.
                for (int j = 0; j < thisscheduleobj.rooms.size(); j++) {
                    TimeSlot thistime = thisscheduleobj.times.get(j);
                    Room thisroom = thisscheduleobj.rooms.get(j);
                    double begintime = thistime.beginTimeHr + thistime.beginTimeMin / 60.0;
                    double endtime = thistime.endTimeHr + thistime.endTimeMin / 60.0;

                    double begintimepos = (begintime - mintime) / (maxtime - mintime) * (height - gridstart) + gridstart;
                    double endtimepos = (endtime - mintime) / (maxtime - mintime) * (height - gridstart) + gridstart;

                    //Set Background Color
                    java.awt.Paint bgcol = thisscheduleobj.getClassStatusColor_DisplayPanel();
                    java.awt.Paint borderColor = Color.BLACK;
                    java.awt.Paint ftcolor = Color.BLACK;

                    // Tentative classes get bold italic dark-blue text, others bold black; the
                    // block fill comes from the class's own status color.
                    if (thisscheduleobj.tentative) {
                        font = new java.awt.Font("SansSerif", java.awt.Font.BOLD | java.awt.Font.ITALIC, 12);
                        ftcolor = new Color(0.0f, 0.0f, 0.5f);
                    } else {
                        font = new java.awt.Font("SansSerif", java.awt.Font.BOLD, 12);
                        ftcolor = Color.BLACK;
                    }

                    String line1 = thisscheduleobj.course.toShortDisplayString();
                    String line2 = "";
                    // For a room that reports isOffice, the second line shows the professor's
                    // office from toStringOffice instead of the room's display string.
                    if (thisroom.isOffice()) {
                        if (thisprof != null) {
                            line2 = thisprof.toStringOffice();
                        } else {
                            line2 = "TBA";
                        }
                    } else {
                        line2 = thisroom.toDisplayString();
                    }

                    Rectangle2D.Double rect = null;

                    // Draw the schedule blocks for the class.
                    if (thistime.days.indexOf("M") >= 0) {
                        drawTimeSlot(g2, colwidth, begintimepos, colwidth, endtimepos - begintimepos, (Color) borderColor, (Color) bgcol, (Color) ftcolor, line1, line2, font);

                    }
                    if (thistime.days.indexOf("T") >= 0) {
                        drawTimeSlot(g2, 2 * colwidth, begintimepos, colwidth, endtimepos - begintimepos, (Color) borderColor, (Color) bgcol, (Color) ftcolor, line1, line2, font);

                    }
                    if (thistime.days.indexOf("W") >= 0) {
                        drawTimeSlot(g2, 3 * colwidth, begintimepos, colwidth, endtimepos - begintimepos, (Color) borderColor, (Color) bgcol, (Color) ftcolor, line1, line2, font);

                    }
                    if (thistime.days.indexOf("R") >= 0) {
                        drawTimeSlot(g2, 4 * colwidth, begintimepos, colwidth, endtimepos - begintimepos, (Color) borderColor, (Color) bgcol, (Color) ftcolor, line1, line2, font);

                    }
                    if (thistime.days.indexOf("F") >= 0) {
                        drawTimeSlot(g2, 5 * colwidth, begintimepos, colwidth, endtimepos - begintimepos, (Color) borderColor, (Color) bgcol, (Color) ftcolor, line1, line2, font);

                    }
                }
        }
        }

    }

    /**
     * paintComponent first paints the component background, then the whole schedule is drawn over
     * it.
     */
    public void paint(Graphics g) {
        paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        d = getSize();

        // Draw the schedule for the current professor
        drawProfSchedule(g2, thisprof, d.width, d.height);
        // Runs after drawing because it needs the colwidth, mintime, maxtime and d set by this
        // paint.
        setCurrentClassHover();
    }

    /**
     * Sets HoverScheduleObjectNum to the first of the shown professor's classes under the
     * pointer, as RoomSchedulePanel does for a room, or to -1. Columns 1 to 5 are M, T, W, R and F.
     */
    private void setCurrentClassHover() {
        // Cleared first so a pointer over no class, or outside the panel, leaves -1.
        HoverScheduleObjectNum = -1;
        // Column from x: at colwidth 100, x = 250 gives column 2, which is T.
        int col = (int) (mouseX / colwidth);
        for (int i = 0; i < parent.schedule.size() && thisprof != null && mouseX >= 0 && HoverScheduleObjectNum < 0; i++) {
            ScheduleObject so = parent.schedule.get(i);
            for (int j = 0; j < so.times.size() && so.prof.equals(thisprof); j++) {
                TimeSlot thistime = so.times.get(j);
                double begintimepos = (thistime.beginTimeHr + thistime.beginTimeMin / 60.0 - mintime) / (maxtime - mintime) * (d.height - gridstart) + gridstart;
                double endtimepos = (thistime.endTimeHr + thistime.endTimeMin / 60.0 - mintime) / (maxtime - mintime) * (d.height - gridstart) + gridstart;
                // Strict comparisons mean a pointer exactly on a block's top or bottom edge is not
                // inside it; col - 1 turns columns 1 to 5 into the position of their day letter.
                if (mouseY > begintimepos && mouseY < endtimepos && col >= 1 && col <= 5 && thistime.days.indexOf("MTWRF".charAt(col - 1)) >= 0) {
                    HoverScheduleObjectNum = i;
                }
            }
        }
    }

    /**
     * Only asks Swing for a repaint; drawing and the hover update then happen in paint.
     */
    public void updateImage() {
        repaint();
    }

    // KeyListeners
    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

    // MouseListeners
    public void mouseClicked(MouseEvent e) {
        // Any non-primary button over a class opens the menu, selecting that class first so the
        // menu actions act on it.
        if (e.getButton() != MouseEvent.BUTTON1 && HoverScheduleObjectNum >= 0) {
            ScheduleObjectSelectedNum = HoverScheduleObjectNum;
            // Edit Subtitle is shown only for courses with a subtitle, and the tentative item's
            // text names the state it will switch to.
            EditSubtitleMenuItem.setVisible(parent.schedule.get(ScheduleObjectSelectedNum).course.hasSubtitle);

            if (parent.schedule.get(ScheduleObjectSelectedNum).tentative) {
                TentativeMenuItem.setText("Make Class Active");
            } else {
                TentativeMenuItem.setText("Make Class Tentative");
            }

            ClassPopupMenu.show(this, e.getX(), e.getY());
        }
        // A double primary click over a class opens its full properties directly, without the
        // menu.
        if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
            if (HoverScheduleObjectNum >= 0) {
                ScheduleObjectSelectedNum = HoverScheduleObjectNum;
                parent.EditCourseProperties(parent.schedule.get(ScheduleObjectSelectedNum));
            }
        }
    }

    public void mouseEntered(MouseEvent e) {
    }

    /**
     * The -1 values make the next paint clear the hover index, so after leaving the panel no class
     * counts as hovered for the menu or a drag.
     */
    public void mouseExited(MouseEvent e) {
        mouseX = -1;
        mouseY = -1;
        updateImage();
    }

    /**
     * Only buttons other than BUTTON1 set the flag, and it blocks drag starts while such a button
     * is held.
     */
    public void mousePressed(MouseEvent e) {
        if (e.getButton() != MouseEvent.BUTTON1) {
            leftMouseDown = true;
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (e.getButton() != MouseEvent.BUTTON1) {
            leftMouseDown = false;
        }
    }

    public void mouseDragged(MouseEvent e) {
    }

    /**
     * Every move triggers a full repaint, because the hover index is only recomputed inside paint.
     */
    public void mouseMoved(MouseEvent e) {
        mouseX = e.getX();
        mouseY = e.getY();

        updateImage();

    }

    // DragGestureListeners
    public void dragGestureRecognized(DragGestureEvent dge) {
        // No drag starts while a non-primary press is recorded.
        if (leftMouseDown) {
            return;
        }
        try {
            if (HoverScheduleObjectNum >= 0) {
                // The string carries the schedule index, for example "Timeslot: 4"; dragOver reads
                // the class from TempScheduleObject instead, because the index no longer matches
                // once the class is removed below.
                String TransStr = "Timeslot: " + HoverScheduleObjectNum;
                transferable = new StringSelection(TransStr);

                // A clone is parked in the owner before the original leaves the list, so the class
                // is held outside the schedule during the drag and dragDropEnd can put it back.
                parent.TempScheduleObject = parent.schedule.get(HoverScheduleObjectNum).clone();
                parent.schedule.remove(HoverScheduleObjectNum);

                // This panel is the DragSourceListener, so dragDropEnd fires here when the drag
                // finishes.
                dragsource.startDrag(dge, DragSource.DefaultCopyDrop, transferable, this);			//This line set the cursor

                // Refreshes room views now that the class has left the schedule; any exception in
                // this block is caught and ignored.
                parent.updateAllRooms();
            }
        } catch (Exception e) {
        }
    }

    // DragSourceListeners
    public void dragEnter(DragSourceDragEvent dsde) {
    }

    /**
     * Resets the pointer as mouseExited does, for drags leaving this panel.
     */
    public void dragExit(DragSourceEvent dse) {
        mouseX = -1;
        mouseY = -1;
        updateImage();
    }

    public void dragOver(DragSourceDragEvent dsde) {
    }

    /**
     * Ends every drag started here. If TempScheduleObject is still set, the parked class is
     * appended, so it moves to the last index of the schedule, and all views are refreshed; a drag
     * dropped on this panel returns the class this way, since drop never takes it.
     */
    public void dragDropEnd(DragSourceDropEvent dsde) {
        inDrag = false;
        if (parent.TempScheduleObject != null) {
            parent.schedule.add(parent.TempScheduleObject);
            parent.TempScheduleObject = null;
        }
        parent.updateAllChildren();
    }

    public void dropActionChanged(DragSourceDragEvent dsde) {
    }

    // DropTargetListeners
    public void dragEnter(DropTargetDragEvent dtde) {
        // Marks a drag in progress over this panel until dragExit or drop clears it.
        inDrag = true;
    }

    public void dragExit(DropTargetEvent dte) {
        mouseX = -1;
        mouseY = -1;
        inDrag = false;
        updateImage();
    }

    public void dragOver(DropTargetDragEvent dtde) {

        // The drag location becomes the pointer position, so the hover index follows the drag
        // through the repaint below.
        mouseX = (int) (dtde.getLocation().getX());
        mouseY = (int) (dtde.getLocation().getY());

        Transferable tr = dtde.getTransferable();
        DataFlavor[] flavors = tr.getTransferDataFlavors();
        // Both are cleared on each call and rebuilt from the transferred string; a string with
        // neither prefix, or one that fails to parse, leaves them null.
        DragProf = null;
        DragScheduleObject = null;
        for (int i = 0; i < flavors.length; i++) {
            if (flavors[i].equals(DataFlavor.stringFlavor)) {
                try {
                    String cs = (String) tr.getTransferData(DataFlavor.stringFlavor);
                    // "Professor&Course:" is 17 characters, so substring(17) leaves the number;
                    // "Professor&Course: 12" gives index 12 in the owner's schedule.
                    if (cs.startsWith("Professor&Course:")) {
                        String numstr = cs.substring(17).trim();
                        int schedulenum = Integer.parseInt(numstr);
                        DragProf = parent.schedule.get(schedulenum).prof;
                        DragScheduleObject = parent.schedule.get(schedulenum);
                    } else if (cs.startsWith("Timeslot:")) {
                        // For a class dragged from a schedule panel the index is ignored and a
                        // clone of the parked class is used, with removeRoomaAndTimes called on
                        // the clone and not on TempScheduleObject.
                        DragScheduleObject = parent.TempScheduleObject.clone();
                        DragProf = DragScheduleObject.prof;
                        DragScheduleObject.removeRoomaAndTimes();
                    }
                } catch (Exception e) {
                }
            }
        }
        inDrag = true;
        updateImage();

    }

    public void dropActionChanged(DropTargetDragEvent dtde) {
        // Counts action changes and keeps the drag marked active with a repaint.
        timeoverlapnum++;

        inDrag = true;
        updateImage();
    }

    /**
     * The drop is accepted while its string is read, but every path ends it as failed. Putting
     * back a dragged class is left to dragDropEnd on the source side.
     */
    public void drop(DropTargetDropEvent dtde) {
        try {
            Transferable tr = dtde.getTransferable();

            DataFlavor[] flavors = tr.getTransferDataFlavors();
            for (int i = 0; i < flavors.length; i++) {
                if (flavors[i].equals(DataFlavor.stringFlavor)) {
                    //the user has dropped a String 			

                    //tell the user you accept it
                    dtde.acceptDrop(DnDConstants.ACTION_COPY);

                    // Reads the index after the same prefixes as dragOver; "Timeslot:" is 9
                    // characters, so substring(9) leaves the number.
                    String cs = (String) tr.getTransferData(DataFlavor.stringFlavor);
                    int schedulenum = -1;

                    if (cs.startsWith("Professor&Course:")) {
                        String numstr = cs.substring(17).trim();
                        schedulenum = Integer.parseInt(numstr);

                        int mouseX = (int) (dtde.getLocation().getX());
                        int mouseY = (int) (dtde.getLocation().getY());
                    }
                    if (cs.startsWith("Timeslot:")) {
                        String numstr = cs.substring(9).trim();
                        schedulenum = Integer.parseInt(numstr);

                        int mouseX = (int) (dtde.getLocation().getX());
                        int mouseY = (int) (dtde.getLocation().getY());
                    }
                    // Each string flavor ends with dropComplete(false), reporting the drop as not
                    // performed.
                    dtde.dropComplete(false);
                }
            }

            // After the flavor loop the drop is rejected and reported failed; the catch below only
            // tries to reject, and ignores a second failure.
            inDrag = false;
            dtde.rejectDrop();
            dtde.dropComplete(false);
        } catch (Exception e) {
            try {
                dtde.rejectDrop();
            } catch (Exception e2) {
            }
        }

        // Whatever path was taken, the drag flag is cleared and all views are refreshed.
        inDrag = false;
        parent.updateAllChildren();
    }

    /**
     * Returns an opaque RGB image the size of the panel, with the schedule painted over
     * backgroundColor. A zero width or height makes the BufferedImage constructor throw.
     */
    public BufferedImage getBufferedImage() {
        // Uses the same paint path as the screen, so this call also recomputes colwidth, the scale
        // and the hover index.
        Dimension d = this.getSize();
        BufferedImage OffScreenImage = new BufferedImage(d.width, d.height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = OffScreenImage.createGraphics();

        g.setPaint(backgroundColor);

        Rectangle2D BackRect = new Rectangle2D.Double();
        BackRect.setRect(0, 0, d.width, d.height);
        Area BackRectArea = new Area(BackRect);
        g.fill(BackRectArea);
        paint(g);
        g.dispose();

        // Drawing the ARGB buffer onto this RGB image at the origin drops the alpha channel while
        // keeping the panel's size.
        BufferedImage RetImage = new BufferedImage(d.width, d.height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = RetImage.createGraphics();

        g2.drawImage(OffScreenImage, 0, 0, this);
        g2.dispose();

        return RetImage;
    }
}
