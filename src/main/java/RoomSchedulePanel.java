/*
 * Draws one room's week as a grid and lets the user drag classes onto it, off it and within it.
 * Column zero holds hour labels and columns one to five hold M, T, W, R and F; each time of day
 * maps linearly onto the height below the header. paint caches the size, column width and time
 * range that the hit tests setCurrentClassHover and setCurrentTimeslot reuse, so those tests rely
 * on paint having run first. Drag events decode the transferred string into DragProf and
 * DragScheduleObject, paint picks a conflict-free CurrentTimeslot for the active drop mode, and
 * drop writes that slot into the shared parent.schedule. Dragging a class out parks it in
 * parent.TempScheduleObject until a drop consumes it or dragDropEnd puts it back.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

public class RoomSchedulePanel extends JPanel implements DragSourceListener, DragGestureListener, DropTargetListener,MouseListener, MouseMotionListener, KeyListener {

    /**
     * Starts as opaque white; paint clears the whole panel with it before drawing anything else.
     */
    private Color backgroundColor = new Color (1f, 1f, 1f);
    /**
     *  This is the default color for the edit area.
     *  @see setBackgroundColor()
     **/
    
    private Room thisroom = null;
    /**
     * Owner of the shared data: the schedule list of classes, the list of allowed time slots and
     * the callbacks that refresh other views after a change.
     */
    private AcademicScheduler parent = null;
	private RoomWindow parentRW = null;
    
    /**
     * Pointer position in panel pixels, or -1 when the pointer has left; -1 lies left of every day
     * column, so no hover or drop slot can be found.
     */
    private int mouseX = -1, mouseY = -1;
    private DragSource dragsource = new DragSource();
    /**
     * Registers this panel as the drag source for copy gestures, so the toolkit calls
     * dragGestureRecognized when the user starts dragging inside it.
     */
    private DragGestureRecognizer dgr = dragsource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY, this);
    /**
     * Makes the panel a drop target with itself as listener, so dragEnter, dragOver,
     * dropActionChanged, dragExit and drop below receive the drag events.
     */
    private DropTarget droptarget = new DropTarget(this, this);
    /**
     * Holds the "Timeslot: n" string sent when a class is dragged out of this panel.
     */
    private StringSelection transferable;
    
    
    /**
     * Time range in decimal hours shown by the grid; 24 and -1 are replaced by the first slot
     * paint reads, and since paint only widens them and nothing resets them, the range never
     * shrinks between paints.
     */
    private double mintime = 24, maxtime = -1;
    /**
     * Height in pixels of the header row; times map into the band from gridstart down to the panel
     * height.
     */
    private int gridstart = 20;
    /**
     * One sixth of the panel width, set by paint; column i spans i*colwidth to (i+1)*colwidth,
     * with i=1..5 for M through F.
     */
    private double colwidth;
    /**
     * Panel size cached by each paint and reused by the hit tests; null until the first paint.
     */
    private Dimension d;
    
    /**
     * Counts dropActionChanged events; setCurrentTimeslot uses timeoverlapnum/2 modulo the
     * candidate count to choose among slots stacked under the pointer, e.g. three candidates and a
     * count of 5 give pos 2 and the third slot.
     */
    private int timeoverlapnum = 0;
    /**
     * Professor and class being dragged over this panel, set by dragOver from the transferred
     * string; both are null when the string is not recognized.
     */
    private Professor DragProf = null;
    private ScheduleObject DragScheduleObject = null;
    /**
     * Slot a drop would create, recomputed on every paint; null means no valid placement under the
     * pointer, and drop then places nothing.
     */
    private TimeSlot CurrentTimeslot = null;
    /**
     * Index into parent.schedule of the class under the pointer, or -1; it goes stale as soon as
     * the schedule list changes, so it is recomputed on every paint.
     */
    private int HoverScheduleObjectNum = -1;
    /**
     * Index captured when a class is clicked; the popup actions read it, and the remove and
     * properties actions reset it to -1 afterwards.
     */
    private int ScheduleObjectSelectedNum = -1;
    private boolean inDrag = false;
    /**
     * Set while a button other than BUTTON1 is held; dragGestureRecognized starts no drag while it
     * is true.
     */
    private boolean leftMouseDown = false;
    private JPopupMenu ClassPopupMenu;
    /**
     * Kept as fields because mouseClicked changes their visibility, text and enabled state for
     * each clicked class.
     */
    private JMenuItem EditSubtitleMenuItem;
    private JMenuItem TentativeMenuItem;
    
    /**
     * Without a room, paint only clears the panel until setRoom supplies one.
     */
    public RoomSchedulePanel(AcademicScheduler as, RoomWindow rw) {
		parent = as;
		parentRW = rw;
		this.setupPanel();
    }
    
    public RoomSchedulePanel(AcademicScheduler as, RoomWindow rw, Room r) {
		parent = as;
		parentRW = rw;
		thisroom = r;
		this.setupPanel();
    }
    
    /**
     * Builds the class popup menu and registers this panel for mouse and key events; every menu
     * action works on ScheduleObjectSelectedNum as set by the most recent click.
     */
    private void setupPanel() { 
		ClassPopupMenu = new JPopupMenu();
		JMenuItem DeleteCourseMenuItem = new JMenuItem("Remove Course from Schedule...");
		DeleteCourseMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
				// The index is -1 when no class was selected, so the action is skipped.
				if (ScheduleObjectSelectedNum >= 0) {
					parent.RemoveCourse(parent.schedule.get(ScheduleObjectSelectedNum));
				}
				ScheduleObjectSelectedNum = -1;
            }
		});
		JMenuItem RemoveCourseFromRoomMenuItem = new JMenuItem("Remove Course from Rooms...");
		RemoveCourseFromRoomMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
				if (ScheduleObjectSelectedNum >= 0) {
					parent.RemoveCourseFromRooms(parent.schedule.get(ScheduleObjectSelectedNum));
				}
				ScheduleObjectSelectedNum = -1;
            }
		});
		JMenuItem CoursePropertiesMenuItem = new JMenuItem("Course Properties...");
		CoursePropertiesMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
				if (ScheduleObjectSelectedNum >= 0) {
					parent.EditCourseProperties(parent.schedule.get(ScheduleObjectSelectedNum));
				} 
				ScheduleObjectSelectedNum = -1;
            }
		});
		// This and the next four items all call EditCourseProperties on the selected class,
		// passing a different number from 1 to 5 as the second argument.
		JMenuItem ChangeCourseMenuItem = new JMenuItem("Change Course...");
		ChangeCourseMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
				parent.EditCourseProperties(parent.schedule.get(ScheduleObjectSelectedNum), 1);
            }
		});
		JMenuItem ChangeProfessorMenuItem = new JMenuItem("Change Professor...");
		ChangeProfessorMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
				parent.EditCourseProperties(parent.schedule.get(ScheduleObjectSelectedNum), 2);
            }
		});
		JMenuItem ChangeSectionNumberMenuItem = new JMenuItem("Change Section Number...");
		ChangeSectionNumberMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
				parent.EditCourseProperties(parent.schedule.get(ScheduleObjectSelectedNum), 3);
            }
		});
		EditSubtitleMenuItem = new JMenuItem("Edit Subtitle...");
		EditSubtitleMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
				parent.EditCourseProperties(parent.schedule.get(ScheduleObjectSelectedNum), 4);
            }
		});
		JMenuItem EditRoomsAndTimesMenuItem = new JMenuItem("Edit Rooms and Times...");
		EditRoomsAndTimesMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
				parent.EditCourseProperties(parent.schedule.get(ScheduleObjectSelectedNum), 5);
            }
		});
		TentativeMenuItem = new JMenuItem("Make Class Tentative");
		TentativeMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
				// Linked groups share one link number; a main course toggles its own flag and
				// copies the result to every class with that number, while a non-main course may
				// only toggle freely when its main course is active.
				ScheduleObject so = parent.schedule.get(ScheduleObjectSelectedNum);
				if (so.isLinked()) {
					if (so.isMainCourse()) {
						so.tentative = !so.tentative;
						// Copies the main course's new flag to every linked class with the same
						// number, itself included, so the whole group changes together.
						int linknum = so.getLinkNumber();
						for (int i = 0; i < parent.schedule.size(); i++) {
							if (parent.schedule.get(i).isLinked() &&
								(parent.schedule.get(i).getLinkNumber() == linknum)) {
								parent.schedule.get(i).tentative = so.tentative;
							}
						}
					} else {
						// Finds the tentative flag of the main course in this link group; if
						// several main courses share the number, the last one in schedule order
						// decides.
						boolean MainCourseTentative = false;
						int linknum = so.getLinkNumber();
						for (int i = 0; i < parent.schedule.size(); i++) {
							if (parent.schedule.get(i).isLinked() &&
								parent.schedule.get(i).isMainCourse() &&
								(parent.schedule.get(i).getLinkNumber() == linknum)) {
								MainCourseTentative = parent.schedule.get(i).tentative;
							}
						}
						// Example: main active and this class active gives tentative; main
						// tentative forces this class to stay tentative whatever its current flag.
						if (MainCourseTentative == false) {
							so.tentative = !so.tentative;
						} else {
							so.tentative = true;
						}
					}
				} else {
					so.tentative = !so.tentative;
				}
				// Marks the schedule as changed and repaints every view, since the flag also
				// changes the font and color used to draw the class.
				parent.changeMade();
				parent.updateAllChildren();
									
            }
		});
		
		// Menu order: removal items first, then the edit items, then the full properties item,
		// then the tentative toggle.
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
		
        // The panel listens to its own mouse, motion and key events; the drag source and drop
        // target were registered in the field initializers.
        addMouseListener(this);
        addMouseMotionListener(this);
		addKeyListener(this);
    }
    
    /**
     * Paints without the default clear, since paint clears the panel itself.
     */
    public void update(Graphics g){
        paint(g);
    }

	/**
	 * Changes the shown room and schedules a repaint; setRoomNoUpdate below changes it without
	 * repainting.
	 */
	public void setRoom(Room r) {
		thisroom = r;
		updateImage();
	}
	
	public void setRoomNoUpdate(Room r) {
		thisroom = r;
	}
        
    /**
     * Keeps only the red, green and blue parts of the given color, so any alpha is dropped; null
     * restores white, and the Swing background is set to match.
     */
    public void setBackgroundColor(Color c) {
        if (c !=null) {
            backgroundColor = new Color(c.getRed(), c.getGreen(), c.getBlue());
        } else {
            backgroundColor = new Color (1f, 1f, 1f);
        }
        this.setBackground(backgroundColor);
    }
    
    public Color getBackgroundColor() { return backgroundColor; }

	/**
	 * Fills the box when fc is not null, outlines it in bc and centers the two text lines; the
	 * text is drawn in bc because that is the last paint set.
	 */
	private void drawTimeSlot(
			Graphics2D g2, double x, double y, double w, double h,
			Color bc, Color fc,
			String line1, String line2) {
		Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);
		if (fc != null) {
			g2.setPaint(fc);
			g2.fill(new Area(rect));
		}
		g2.setPaint(bc);
		g2.draw(rect);
		
		String CombineLines = line1 + "   " + line2;
		boolean usetwolines = true;
		// The combined single line is used only when two lines don't fit the height and the joined
		// text fits the width; e.g. font height 15, h=25 and text width 80 in w=100 give one line.
		if (2*g2.getFontMetrics().getHeight() > h && g2.getFontMetrics().stringWidth(CombineLines) < w) {
			usetwolines = false;
		}
		
		if (usetwolines) {
			// For two lines, each line sits in its own half of the box; with h=60 and font height
			// 15 the offset is (30-15)/4=3.75, giving baselines at y+18.75 and y+48.75.
			g2.drawString(line1, (int)((x + w/2) - g2.getFontMetrics().stringWidth(line1)/2.0),
				(int)(y + (h/2 - g2.getFontMetrics().getHeight())/4
				+ g2.getFontMetrics().getHeight()));
			g2.drawString(line2, (int)((x + w/2) - g2.getFontMetrics().stringWidth(line2)/2.0),
				(int)(y + (h/2 - g2.getFontMetrics().getHeight())/4
				+ g2.getFontMetrics().getHeight() + h/2));
		} else {
			// A single line is centered with its baseline half a font height below the box middle.
			g2.drawString(CombineLines, (int)((x + w/2) - g2.getFontMetrics().stringWidth(CombineLines)/2.0),
				(int)(y + h/2 + g2.getFontMetrics().getHeight()/2.0));
		}
	}

	/**
	 * Same layout as the variant above, except that the text is drawn in ftc instead of the border
	 * color.
	 */
	private void drawTimeSlot(
			Graphics2D g2, double x, double y, double w, double h,
			Color bc, Color fc, Color ftc,
			String line1, String line2) {
		Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);
		if (fc != null) {
			g2.setPaint(fc);
			g2.fill(new Area(rect));
		}
		g2.setPaint(bc);
		g2.draw(rect);
		
		String CombineLines = line1 + "   " + line2;
		boolean usetwolines = true;
		if (2*g2.getFontMetrics().getHeight() > h && g2.getFontMetrics().stringWidth(CombineLines) < w) {
			usetwolines = false;
		}
		
		g2.setPaint(ftc);
		if (usetwolines) {
			g2.drawString(line1, (int)((x + w/2) - g2.getFontMetrics().stringWidth(line1)/2.0),
				(int)(y + (h/2 - g2.getFontMetrics().getHeight())/4
				+ g2.getFontMetrics().getHeight()));
			g2.drawString(line2, (int)((x + w/2) - g2.getFontMetrics().stringWidth(line2)/2.0),
				(int)(y + (h/2 - g2.getFontMetrics().getHeight())/4
				+ g2.getFontMetrics().getHeight() + h/2));
		} else {
			g2.drawString(CombineLines, (int)((x + w/2) - g2.getFontMetrics().stringWidth(CombineLines)/2.0),
				(int)(y + h/2 + g2.getFontMetrics().getHeight()/2.0));
		}
	}

	/**
	 * A candidate slot conflicts if it overlaps a class of the dragged class's link group, a class
	 * already in this room, or the dragged professor's schedule; DragScheduleObject must be
	 * non-null.
	 */
	private boolean timeSlotConflict(TimeSlot ts) {
		//Does this time slot overlap a course linked to the dragged one?
		boolean linkedcourseoverlap = false;
		//check links only if the dragged course is indeed linked
		if (DragScheduleObject.isLinked()) {
			// Linked classes are checked in every room, and the dragged class itself is counted
			// when it is still in parent.schedule with its own link number.
			for (int i = 0; i < parent.schedule.size(); i++) {
				ScheduleObject so = parent.schedule.get(i);
				if (so.isLinked() && (DragScheduleObject.linknumber == so.linknumber)) {
					for (int j = 0; j < so.times.size(); j++) {
						TimeSlot time = so.times.get(j);
						if (time.timesIntersect(ts)) {
							linkedcourseoverlap = true;
						}
					}
				}
			}
		}

		if (timeSlotAndRoomOverlap(ts) || timeSlotProfessorConflict(ts)
			|| linkedcourseoverlap) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * True when any class already placed in this room meets ts; rooms and times are parallel
	 * lists, so index j pairs a room with its time.
	 */
	private boolean timeSlotAndRoomOverlap(TimeSlot ts) {
		boolean roomtimeoverlap = false;
		for (int i = 0; i < parent.schedule.size(); i++) {
			ScheduleObject so = parent.schedule.get(i);
			for (int j = 0; j < so.times.size(); j++) {
				Room room = so.rooms.get(j);
				TimeSlot time = so.times.get(j);
				// Rooms are matched with equals here, while setCurrentClassHover compares building
				// code and room number ignoring case.
				if (room.equals(thisroom) && time.timesIntersect(ts)) {
					roomtimeoverlap = true;
				}
			}
		}
		return roomtimeoverlap;
	}
	
	/**
	 * True when the slot meets any class of DragProf, whatever the room.
	 */
	private boolean timeSlotProfessorConflict(TimeSlot ts) {
		boolean conflict = false;
		
		// With no known professor every slot counts as a conflict, so no drop target is offered.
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
	 * Finds the first class, in schedule order, that has a meeting in this room on the day column
	 * under the pointer and spans the pointer's height; strict comparisons mean borders don't
	 * count.
	 */
	private void setCurrentClassHover() {
		if (thisroom == null) { return; }
		
		HoverScheduleObjectNum = -1;
		boolean found = false;
		for (int i = 0; i < parent.schedule.size() && !found; i++) {
			ScheduleObject so = parent.schedule.get(i);
			for (int j = 0; j < so.times.size() && !found; j++) {
				Room schedroom = so.rooms.get(j);
				if (schedroom.buildingcode.equalsIgnoreCase(thisroom.buildingcode)
					&& schedroom.roomnumber.equalsIgnoreCase(thisroom.roomnumber)) {
					TimeSlot thistime = so.times.get(j);
					double begintime = thistime.beginTimeHr
							+ thistime.beginTimeMin/60.0;
					double endtime = thistime.endTimeHr
							+ thistime.endTimeMin/60.0;
					// Maps decimal hours to pixels: with mintime 8, maxtime 17, height 470 and
					// gridstart 20 each hour is 450/9=50 px, so 10:30 lands at 2.5*50+20=145.
					double begintimepos = ((begintime-mintime)/(maxtime-mintime))
							*(d.height-gridstart) + gridstart;
					double endtimepos = ((endtime-mintime)/(maxtime-mintime))
							*(d.height-gridstart) + gridstart;

					if (mouseY > begintimepos && mouseY < endtimepos) {
						if ((thistime.days.indexOf("M") >=0 && mouseX > colwidth && mouseX < 2*colwidth)
								|| (thistime.days.indexOf("T") >=0 && mouseX > 2*colwidth && mouseX < 3*colwidth)
								|| (thistime.days.indexOf("W") >=0 && mouseX > 3*colwidth && mouseX < 4*colwidth)
								|| (thistime.days.indexOf("R") >=0 && mouseX > 4*colwidth && mouseX < 5*colwidth)
								|| (thistime.days.indexOf("F") >=0 && mouseX > 5*colwidth && mouseX < 6*colwidth)) {
								HoverScheduleObjectNum = i;
								found = true;
						}
					}
				}
			}
		}
		
	}
	
	/**
	 * Picks CurrentTimeslot for the drop mode named by parentRW.getDropMode(); candidates that
	 * conflict are dropped, and with no dragged class the result stays null.
	 */
	private void setCurrentTimeslot() {
		CurrentTimeslot = null;
		
		if (DragScheduleObject == null) { return; }
		
		// Mode "T" offers a copy of a whole allowed slot, with all its days, when the pointer is
		// inside it on one of those days.
		if (parentRW.getDropMode().equals("T")) {
			//Figure out if we are on a time slot AND on one of its days of the week.
			ArrayList<TimeSlot> highlighttimes = new ArrayList<TimeSlot>();
			int slotcounts = 0;
			for (int i = 0; i < parent.times.size(); i++) {
				// The slot is copied so the entry in parent.times is never shared with the new
				// placement.
				TimeSlot thistime = new TimeSlot(parent.times.get(i));
				double begintime = thistime.beginTimeHr
						+ thistime.beginTimeMin/60.0;
				double endtime = thistime.endTimeHr
						+ thistime.endTimeMin/60.0;
				double begintimepos = ((begintime-mintime)/(maxtime-mintime))
						*(d.height-gridstart) + gridstart;
				double endtimepos = ((endtime-mintime)/(maxtime-mintime))
						*(d.height-gridstart) + gridstart;

				if (mouseY > begintimepos && mouseY < endtimepos) {
					if ((thistime.days.indexOf("M") >=0 && mouseX > colwidth && mouseX < 2*colwidth)
							|| (thistime.days.indexOf("T") >=0 && mouseX > 2*colwidth && mouseX < 3*colwidth)
							|| (thistime.days.indexOf("W") >=0 && mouseX > 3*colwidth && mouseX < 4*colwidth)
							|| (thistime.days.indexOf("R") >=0 && mouseX > 4*colwidth && mouseX < 5*colwidth)
							|| (thistime.days.indexOf("F") >=0 && mouseX > 5*colwidth && mouseX < 6*colwidth)) {
							if (timeSlotConflict(thistime) == false) { 
								slotcounts++;
								highlighttimes.add(thistime);
							}
					}
				}
			}
			// slotcounts always equals the list size here, so the modulo keeps pos in range while
			// dropActionChanged cycles through stacked slots.
			if (highlighttimes.size() > 0) {
				int pos = timeoverlapnum/2;
				CurrentTimeslot = highlighttimes.get(pos%slotcounts);
			}
		} 
		
		// Mode "TSD" offers only the single day under the pointer from an allowed slot, keeping
		// the slot's start and end.
		if (parentRW.getDropMode().equals("TSD")) {
			//Figure out if we are on a time slot AND on one of its days of the week.
			ArrayList<TimeSlot> highlighttimes = new ArrayList<TimeSlot>();
			int slotcounts = 0;
			for (int i = 0; i < parent.times.size(); i++) {
				TimeSlot thistime = parent.times.get(i);
				double begintime = thistime.beginTimeHr
						+ thistime.beginTimeMin/60.0;
				double endtime = thistime.endTimeHr
						+ thistime.endTimeMin/60.0;
				double begintimepos = ((begintime-mintime)/(maxtime-mintime))
						*(d.height-gridstart) + gridstart;
				double endtimepos = ((endtime-mintime)/(maxtime-mintime))
						*(d.height-gridstart) + gridstart;

				if (mouseY > begintimepos && mouseY < endtimepos) {
					// The day column ranges don't overlap, so at most one of these tests sets day.
					String day = "";
					if ((thistime.days.indexOf("M") >=0 && mouseX > colwidth && mouseX < 2*colwidth)) { 
						day = "M";
					}
					if ((thistime.days.indexOf("T") >=0 && mouseX > 2*colwidth && mouseX < 3*colwidth)) { 
						day = "T";
					}
					if ((thistime.days.indexOf("W") >=0 && mouseX > 3*colwidth && mouseX < 4*colwidth)) { 
						day = "W";
					}
					if ((thistime.days.indexOf("R") >=0 && mouseX > 4*colwidth && mouseX < 5*colwidth)) { 
						day = "R";
					}
					if ((thistime.days.indexOf("F") >=0 && mouseX > 5*colwidth && mouseX < 6*colwidth)) { 
						day = "F";
					}
					if (day.length() > 0) {
						TimeSlot newtime = new TimeSlot(thistime);
						newtime.days = day;
						if (timeSlotConflict(newtime) == false) { 
							slotcounts++;
							highlighttimes.add(newtime);
						}
					}
				}
			}
			if (highlighttimes.size() > 0) {
				int pos = timeoverlapnum/2;
				CurrentTimeslot = highlighttimes.get(pos%slotcounts);
			}
		}

		// Mode "TSDCHT" works like "TSD", but shortens the slot when the dragged class needs fewer
		// minutes than the slot holds.
		if (parentRW.getDropMode().equals("TSDCHT")) {
			//Figure out if we are on a time slot AND on one of its days of the week.
			ArrayList<TimeSlot> highlighttimes = new ArrayList<TimeSlot>();
			int slotcounts = 0;
			for (int i = 0; i < parent.times.size(); i++) {
				TimeSlot thistime = parent.times.get(i);
				double begintime = thistime.beginTimeHr
						+ thistime.beginTimeMin/60.0;
				double endtime = thistime.endTimeHr
						+ thistime.endTimeMin/60.0;
				double begintimepos = ((begintime-mintime)/(maxtime-mintime))
						*(d.height-gridstart) + gridstart;
				double endtimepos = ((endtime-mintime)/(maxtime-mintime))
						*(d.height-gridstart) + gridstart;

				if (mouseY > begintimepos && mouseY < endtimepos) {
					String day = "";
					if ((thistime.days.indexOf("M") >=0 && mouseX > colwidth && mouseX < 2*colwidth)) { 
						day = "M";
					}
					if ((thistime.days.indexOf("T") >=0 && mouseX > 2*colwidth && mouseX < 3*colwidth)) { 
						day = "T";
					}
					if ((thistime.days.indexOf("W") >=0 && mouseX > 3*colwidth && mouseX < 4*colwidth)) { 
						day = "W";
					}
					if ((thistime.days.indexOf("R") >=0 && mouseX > 4*colwidth && mouseX < 5*colwidth)) { 
						day = "R";
					}
					if ((thistime.days.indexOf("F") >=0 && mouseX > 5*colwidth && mouseX < 6*colwidth)) { 
						day = "F";
					}
					if (day.length() > 0) {
						TimeSlot newtime = new TimeSlot(thistime);
						newtime.days = day;
						// Example: 50 unscheduled minutes in a 9:00 to 10:15 slot gives 50 < 75,
						// so the end becomes 9:50.
						if (DragScheduleObject.getUnscheduledMinutes() < newtime.slotMinutes()) {
							newtime.endTimeMin = newtime.beginTimeMin + DragScheduleObject.getUnscheduledMinutes();
							newtime.endTimeHr = newtime.beginTimeHr;
							// Carries whole hours from the minutes; a 9:40 start plus 50 gives 90
							// minutes, which becomes 10:30.
							while (newtime.endTimeMin >= 60) { newtime.endTimeMin -= 60; newtime.endTimeHr++; }
						}
						
						if (timeSlotConflict(newtime) == false) { 
							slotcounts++;
							highlighttimes.add(newtime);
						}
					}
				}
			}
			if (highlighttimes.size() > 0) {
				int pos = timeoverlapnum/2;
				CurrentTimeslot = highlighttimes.get(pos%slotcounts);
			}
		}
		
		// Mode "BTS" starts at an allowed slot's start on the pointer's day, and its length is
		// always the class's unscheduled minutes, even when this runs past the slot's end.
		if (parentRW.getDropMode().equals("BTS")) {
			//Figure out if we are on a time slot AND on one of its days of the week.
			ArrayList<TimeSlot> highlighttimes = new ArrayList<TimeSlot>();
			int slotcounts = 0;
			for (int i = 0; i < parent.times.size(); i++) {
				TimeSlot thistime = parent.times.get(i);
				double begintime = thistime.beginTimeHr
						+ thistime.beginTimeMin/60.0;
				double endtime = thistime.endTimeHr
						+ thistime.endTimeMin/60.0;
				double begintimepos = ((begintime-mintime)/(maxtime-mintime))
						*(d.height-gridstart) + gridstart;
				double endtimepos = ((endtime-mintime)/(maxtime-mintime))
						*(d.height-gridstart) + gridstart;

				if (mouseY > begintimepos && mouseY < endtimepos) {
					String day = "";
					if ((thistime.days.indexOf("M") >=0 && mouseX > colwidth && mouseX < 2*colwidth)) { 
						day = "M";
					}
					if ((thistime.days.indexOf("T") >=0 && mouseX > 2*colwidth && mouseX < 3*colwidth)) { 
						day = "T";
					}
					if ((thistime.days.indexOf("W") >=0 && mouseX > 3*colwidth && mouseX < 4*colwidth)) { 
						day = "W";
					}
					if ((thistime.days.indexOf("R") >=0 && mouseX > 4*colwidth && mouseX < 5*colwidth)) { 
						day = "R";
					}
					if ((thistime.days.indexOf("F") >=0 && mouseX > 5*colwidth && mouseX < 6*colwidth)) { 
						day = "F";
					}
					if (day.length() > 0) {
						TimeSlot newtime = new TimeSlot(thistime);
						newtime.days = day;
						newtime.endTimeMin = newtime.beginTimeMin + DragScheduleObject.getUnscheduledMinutes();
						newtime.endTimeHr = newtime.beginTimeHr;
						while (newtime.endTimeMin >= 60) { newtime.endTimeMin -= 60; newtime.endTimeHr++; }
						
						if (timeSlotConflict(newtime) == false) { 
							slotcounts++;
							highlighttimes.add(newtime);
						}
					}
				}
			}
			if (highlighttimes.size() > 0) {
				int pos = timeoverlapnum/2;
				CurrentTimeslot = highlighttimes.get(pos%slotcounts);
			}
		}
		
		// Mode "BFP" places a slot anywhere in the day column under the pointer, starting at the
		// pointer's time and lasting the class's unscheduled minutes.
		if (parentRW.getDropMode().equals("BFP")) {
			CurrentTimeslot = null;
			String day = "";
			// The pointer field itself is clamped to the header edge, so a pointer over the header
			// places the slot at the earliest time shown.
			if (mouseY < gridstart) { mouseY = gridstart; }
			if (mouseY >= gridstart) {
				if (mouseX > colwidth && mouseX < 2*colwidth) { day = "M"; }
				if (mouseX > 2*colwidth && mouseX < 3*colwidth) { day = "T"; }
				if (mouseX > 3*colwidth && mouseX < 4*colwidth) { day = "W"; }
				if (mouseX > 4*colwidth && mouseX < 5*colwidth) { day = "R"; }
				if (mouseX > 5*colwidth && mouseX < 6*colwidth) { day = "F"; }
				if (day.length() > 0) {
					int timeheight = 1;
					// Falls back to 1 for a zero or tiny panel height.
					if (d.height > 1) { timeheight = d.height; }
					
					// Inverse of the time-to-pixel mapping: with mintime 8, maxtime 17, height 470
					// and mouseY 166, (146/450)*9+8 = 10.92 h, which is 655 minutes, or 10:55.
					double begintime = (double)(mouseY - gridstart)/(timeheight - gridstart) * (maxtime - mintime) + mintime;
					int begintimeint = (int)(begintime*60.0);
					int begintimehr = 0; int begintimemin = 0;
					
					while (begintimeint >= 60) { begintimeint -= 60; begintimehr++; }
					begintimemin = begintimeint;
					// Drops the start to a multiple of 5 minutes: 10:54 becomes 10:50 and 10:57
					// becomes 10:55.
					int unitmin = begintimemin%10;
					if (unitmin >= 5) { unitmin = 5; } else { unitmin = 0; } //Round to 5 min intervals.

					begintimemin = (begintimemin/10)*10 + unitmin;
					int endtimemin = begintimemin + DragScheduleObject.getUnscheduledMinutes();
					int endtimehr = begintimehr;
					while (endtimemin >= 60) { endtimemin -= 60; endtimehr++; }
					
					CurrentTimeslot = new TimeSlot(day, begintimehr, begintimemin, endtimehr, endtimemin);
					
					// A conflicting free-placed slot is discarded, so no highlight is shown and a
					// drop places nothing.
					if (timeSlotConflict(CurrentTimeslot) == true) {
						CurrentTimeslot = null;
					}
					
				} //day
			}
		}

		// These three modes build one slot with a fixed day pattern, but only when the pointer is
		// in a column of that pattern; the start time comes from the pointer as in "BFP".
		if (parentRW.getDropMode().equals("FPMWF3") || parentRW.getDropMode().equals("FPMW3") || parentRW.getDropMode().equals("FPTR3")) {
			CurrentTimeslot = null;
			String day = "";
			if (parentRW.getDropMode().equals("FPMWF3")) { day = "MWF"; }
			if (parentRW.getDropMode().equals("FPMW3")) { day = "MW"; }
			if (parentRW.getDropMode().equals("FPTR3")) { day = "TR"; }
			if (mouseY < gridstart) { mouseY = gridstart; }
			if (mouseY >= gridstart) {
				boolean maketimeslot = false;
				if ((day.indexOf("M") >= 0) && (mouseX > colwidth && mouseX < 2*colwidth)) { maketimeslot = true; }
				if ((day.indexOf("T") >= 0) && (mouseX > 2*colwidth && mouseX < 3*colwidth)) { maketimeslot = true; }
				if ((day.indexOf("W") >= 0) && (mouseX > 3*colwidth && mouseX < 4*colwidth)) { maketimeslot = true; }
				if ((day.indexOf("R") >= 0) && (mouseX > 4*colwidth && mouseX < 5*colwidth)) { maketimeslot = true; }
				if ((day.indexOf("F") >= 0) && (mouseX > 5*colwidth && mouseX < 6*colwidth)) { maketimeslot = true; }
				if (maketimeslot == true) {
					int timeheight = 1;
					if (d.height > 1) { timeheight = d.height; }
					
					double begintime = (double)(mouseY - gridstart)/(timeheight - gridstart) * (maxtime - mintime) + mintime;
					int begintimeint = (int)(begintime*60.0);
					int begintimehr = 0; int begintimemin = 0;
					while (begintimeint >= 60) { begintimeint -= 60; begintimehr++; }
					begintimemin = begintimeint;
					int unitmin = begintimemin%10;
					if (unitmin >= 5) { unitmin = 5; } else { unitmin = 0; } //Round to 5 min intervals.
					begintimemin = (begintimemin/10)*10 + unitmin;
					//150 minutes per week split over the meeting days
					int endtimemin = begintimemin + 150/day.length();
					int endtimehr = begintimehr;
					while (endtimemin >= 60) { endtimemin -= 60; endtimehr++; }
					
					CurrentTimeslot = new TimeSlot(day, begintimehr, begintimemin, endtimehr, endtimemin);
					
					if (timeSlotConflict(CurrentTimeslot) == true) {
						CurrentTimeslot = null;
					}
					
				} //day
			}
		}

		// Mode "FP1" places a single-day slot of 50 minutes at the pointer's day and rounded time.
		if (parentRW.getDropMode().equals("FP1")) {
			CurrentTimeslot = null;
			String day = "";
			if (mouseY < gridstart) { mouseY = gridstart; }
			if (mouseY >= gridstart) {
				if (mouseX > colwidth && mouseX < 2*colwidth) { day = "M"; }
				if (mouseX > 2*colwidth && mouseX < 3*colwidth) { day = "T"; }
				if (mouseX > 3*colwidth && mouseX < 4*colwidth) { day = "W"; }
				if (mouseX > 4*colwidth && mouseX < 5*colwidth) { day = "R"; }
				if (mouseX > 5*colwidth && mouseX < 6*colwidth) { day = "F"; }
				if (day.length() > 0) {
					int timeheight = 1;
					if (d.height > 1) { timeheight = d.height; }
					
					double begintime = (double)(mouseY - gridstart)/(timeheight - gridstart) * (maxtime - mintime) + mintime;
					int begintimeint = (int)(begintime*60.0);
					int begintimehr = 0; int begintimemin = 0;
					
					while (begintimeint >= 60) { begintimeint -= 60; begintimehr++; }
					begintimemin = begintimeint;
					int unitmin = begintimemin%10;
					if (unitmin >= 5) { unitmin = 5; } else { unitmin = 0; } //Round to 5 min intervals.

					begintimemin = (begintimemin/10)*10 + unitmin;
					int endtimemin = begintimemin + 50;
					int endtimehr = begintimehr;
					while (endtimemin >= 60) { endtimemin -= 60; endtimehr++; }
					
					CurrentTimeslot = new TimeSlot(day, begintimehr, begintimemin, endtimehr, endtimemin);
					
					if (timeSlotConflict(CurrentTimeslot) == true) {
						CurrentTimeslot = null;
					}
					
				} //day
			}
		}
		
		// Mode "FP1.5" is the same but 75 minutes long; a 10:55 start ends at 12:10.
		if (parentRW.getDropMode().equals("FP1.5")) {
			CurrentTimeslot = null;
			String day = "";
			if (mouseY < gridstart) { mouseY = gridstart; }
			if (mouseY >= gridstart) {
				if (mouseX > colwidth && mouseX < 2*colwidth) { day = "M"; }
				if (mouseX > 2*colwidth && mouseX < 3*colwidth) { day = "T"; }
				if (mouseX > 3*colwidth && mouseX < 4*colwidth) { day = "W"; }
				if (mouseX > 4*colwidth && mouseX < 5*colwidth) { day = "R"; }
				if (mouseX > 5*colwidth && mouseX < 6*colwidth) { day = "F"; }
				if (day.length() > 0) {
					int timeheight = 1;
					if (d.height > 1) { timeheight = d.height; }
					
					double begintime = (double)(mouseY - gridstart)/(timeheight - gridstart) * (maxtime - mintime) + mintime;
					int begintimeint = (int)(begintime*60.0);
					int begintimehr = 0; int begintimemin = 0;
					
					while (begintimeint >= 60) { begintimeint -= 60; begintimehr++; }
					begintimemin = begintimeint;
					int unitmin = begintimemin%10;
					if (unitmin >= 5) { unitmin = 5; } else { unitmin = 0; } //Round to 5 min intervals.

					begintimemin = (begintimemin/10)*10 + unitmin;
					int endtimemin = begintimemin + 75;
					int endtimehr = begintimehr;
					while (endtimemin >= 60) { endtimemin -= 60; endtimehr++; }
					
					CurrentTimeslot = new TimeSlot(day, begintimehr, begintimemin, endtimehr, endtimemin);
					
					if (timeSlotConflict(CurrentTimeslot) == true) {
						CurrentTimeslot = null;
					}
					
					return;
				} //day
			}
		}

	}

        
    /**
     * Draws with font ft and then restores the previous font, so later drawing keeps its own font.
     */
    private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, Color bc, Color fc, String line1, String line2, Font ft) {
    	Font tempfont = g2.getFont();
        g2.setFont(ft);
        drawTimeSlot(g2, x, y, w, h, bc, fc, line1, line2);
        g2.setFont(tempfont);
	}

    private void drawTimeSlot(Graphics2D g2, double x, double y, double w, double h, Color bc, Color fc, Color ftc, String line1, String line2, Font ft) {
    	Font tempfont = g2.getFont();
        g2.setFont(ft);
        drawTimeSlot(g2, x, y, w, h, bc, fc, ftc, line1, line2);
        g2.setFont(tempfont);
	}

    /**
     * Draws the grid, slot outlines, hour labels, this room's classes, the drop highlight and the
     * hover highlight, in that order, so later layers cover earlier ones; it also refreshes the
     * layout fields that the hit tests read.
     */
    public void paint(Graphics g) {
		paintComponent(g);
		Graphics2D g2 = (Graphics2D)g;
		d = this.getSize();
		if (thisroom != null) {
			g2.setBackground(backgroundColor);
			g2.clearRect(0, 0, d.width, d.height);
			// Six equal columns: the time labels plus five weekdays.
			colwidth = d.width/6.0;
			Font ft = new Font("SansSerif", Font.BOLD, 12);
			g2.setFont(ft);
			// Puts the header text baseline about half a font height above the grid line,
			// centering it in the header row.
			int baseline = (int)(gridstart - g2.getFontMetrics().getHeight()/2.0 + 1.0);

			//Shaded header row and time column
			g2.setPaint(new Color(0.95f, 0.95f, 0.95f));
			Rectangle2D.Double backrect = new Rectangle2D.Double(0, 0, colwidth, d.height);
			g2.draw(backrect);
			g2.fill(new Area(backrect));
			backrect = new Rectangle2D.Double(0, 0, d.width, gridstart);
			g2.draw(backrect);
			g2.fill(new Area(backrect));

			g2.setPaint(Color.BLACK);
			g2.drawString("Time", (int)(0.5*colwidth - g2.getFontMetrics().stringWidth("Time")/2.0), baseline);
			g2.drawString("M", (int)(1.5*colwidth - g2.getFontMetrics().stringWidth("M")/2.0), baseline);
			g2.drawString("T", (int)(2.5*colwidth - g2.getFontMetrics().stringWidth("T")/2.0), baseline);
			g2.drawString("W", (int)(3.5*colwidth - g2.getFontMetrics().stringWidth("W")/2.0), baseline);
			g2.drawString("R", (int)(4.5*colwidth - g2.getFontMetrics().stringWidth("R")/2.0), baseline);
			g2.drawString("F", (int)(5.5*colwidth - g2.getFontMetrics().stringWidth("F")/2.0), baseline);
			Line2D.Double line = new Line2D.Double(0, gridstart, d.width, gridstart);
			g2.draw(line);
			// Vertical separators at 1 to 5 column widths, drawn across the header too.
			for (int i = 1; i < 6; i++) {
				line = new Line2D.Double(i*colwidth, 0, i*colwidth, d.height);
				g2.draw(line);
			}

			//Time range covered by all time slots
			for (int i = 0; i < parent.times.size(); i++) {
				TimeSlot thistime = parent.times.get(i);
				double begintime = thistime.beginTimeHr
						+ thistime.beginTimeMin/60.0;
				double endtime = thistime.endTimeHr
						+ thistime.endTimeMin/60.0;
				if (mintime > begintime) { mintime = begintime; }
				if (maxtime < endtime) { maxtime = endtime; }
			}

			//Outlines of the available time slots
			for (int i = 0; i < parent.times.size(); i++) {
				TimeSlot thistime = parent.times.get(i);
				double begintime = thistime.beginTimeHr
						+ thistime.beginTimeMin/60.0;
				double endtime = thistime.endTimeHr
						+ thistime.endTimeMin/60.0;
				double begintimepos = ((begintime-mintime)/(maxtime-mintime))
						*(d.height-gridstart) + gridstart;
				double endtimepos = ((endtime-mintime)/(maxtime-mintime))
						*(d.height-gridstart) + gridstart;
				new Color(1f, 1f, 1f);
				Color bordercolor = new Color(0f, 0f, 0f);
				Rectangle2D.Double rect = null;
				if (thistime.days.indexOf("M") >= 0) {
					drawTimeSlot(g2, colwidth, begintimepos, colwidth, endtimepos - begintimepos, bordercolor, null, "", "");
				}
				if (thistime.days.indexOf("T") >= 0) {
					drawTimeSlot(g2, 2*colwidth, begintimepos, colwidth, endtimepos - begintimepos, bordercolor, null, "", "");
				}
				if (thistime.days.indexOf("W") >= 0) {
					drawTimeSlot(g2, 3*colwidth, begintimepos, colwidth, endtimepos - begintimepos, bordercolor, null, "", "");
				}
				if (thistime.days.indexOf("R") >= 0) {
					drawTimeSlot(g2, 4*colwidth, begintimepos, colwidth, endtimepos - begintimepos, bordercolor, null, "", "");
				}
				if (thistime.days.indexOf("F") >= 0) {
					drawTimeSlot(g2, 5*colwidth, begintimepos, colwidth, endtimepos - begintimepos, bordercolor, null, "", "");
				}
			}

			//Hour labels
			g2.setPaint(Color.BLACK);
			// One line and label per whole hour from the floor of mintime below maxtime; hours
			// above 12 are shown minus 12, so 13 prints as "1:00".
			int starttimelabels = (int)mintime;
			for (int i = starttimelabels; i < maxtime; i++) {
				double begintimepos = ((i-mintime)/(maxtime-mintime))
						*(d.height-gridstart) + gridstart;
				line = new Line2D.Double(0, begintimepos, colwidth, begintimepos);
				g2.draw(line);
				int t = i;
				if (t > 12) { t -= 12; }
				g2.drawString(t + ":00", (int)(0.5*colwidth - g2.getFontMetrics().stringWidth(t + ":00")/2.0),
					(int)(begintimepos + g2.getFontMetrics().getHeight()));
			}

			//Classes scheduled in this room
			for (int i = 0; i < parent.schedule.size(); i++) {
				ScheduleObject thisscheduleobj = parent.schedule.get(i);
				for (int j = 0; j < thisscheduleobj.rooms.size(); j++) {
					if (thisscheduleobj.rooms.get(j).equals(thisroom)) {
						TimeSlot thistime = thisscheduleobj.times.get(j);
						double begintime = thistime.beginTimeHr
								+ thistime.beginTimeMin/60.0;
						double endtime = thistime.endTimeHr
								+ thistime.endTimeMin/60.0;
						double begintimepos = ((begintime-mintime)/(maxtime-mintime))
								*(d.height-gridstart) + gridstart;
						double endtimepos = ((endtime-mintime)/(maxtime-mintime))
								*(d.height-gridstart) + gridstart;
						Color bgcol = thisscheduleobj.getClassStatusColor_DisplayPanel();
						Color borderColor = Color.BLACK;
						Font font;
						Color ftcolor;
						if (thisscheduleobj.tentative) {
							font = new Font("Dialog", Font.BOLD | Font.ITALIC, 12);
							ftcolor = new Color(0f, 0f, 0.5f);
						} else {
							font = new Font("Dialog", Font.BOLD, 12);
							ftcolor = Color.BLACK;
						}
						Rectangle2D.Double rect = null;
						if (thistime.days.indexOf("M") >= 0) {
							drawTimeSlot(g2, colwidth, begintimepos, colwidth, endtimepos - begintimepos, borderColor,
								bgcol, ftcolor, thisscheduleobj.prof.shortDes,
								thisscheduleobj.course.toShortDisplayString(), font);
						}
						if (thistime.days.indexOf("T") >= 0) {
							drawTimeSlot(g2, 2*colwidth, begintimepos, colwidth, endtimepos - begintimepos, borderColor,
								bgcol, ftcolor, thisscheduleobj.prof.shortDes,
								thisscheduleobj.course.toShortDisplayString(), font);
						}
						if (thistime.days.indexOf("W") >= 0) {
							drawTimeSlot(g2, 3*colwidth, begintimepos, colwidth, endtimepos - begintimepos, borderColor,
								bgcol, ftcolor, thisscheduleobj.prof.shortDes,
								thisscheduleobj.course.toShortDisplayString(), font);
						}
						if (thistime.days.indexOf("R") >= 0) {
							drawTimeSlot(g2, 4*colwidth, begintimepos, colwidth, endtimepos - begintimepos, borderColor,
								bgcol, ftcolor, thisscheduleobj.prof.shortDes,
								thisscheduleobj.course.toShortDisplayString(), font);
						}
						if (thistime.days.indexOf("F") >= 0) {
							drawTimeSlot(g2, 5*colwidth, begintimepos, colwidth, endtimepos - begintimepos, borderColor,
								bgcol, ftcolor, thisscheduleobj.prof.shortDes,
								thisscheduleobj.course.toShortDisplayString(), font);
						}
					}
				}
			}

			//Drop target highlight while dragging
			setCurrentTimeslot();
			// The candidate slot is recomputed on every paint, so the red inset box follows the
			// pointer, and it is drawn only during a drag over this panel.
			if (CurrentTimeslot != null && inDrag) {
				double begintime = CurrentTimeslot.beginTimeHr
						+ CurrentTimeslot.beginTimeMin/60.0;
				double endtime = CurrentTimeslot.endTimeHr
						+ CurrentTimeslot.endTimeMin/60.0;
				double begintimepos = ((begintime-mintime)/(maxtime-mintime))
						*(d.height-gridstart) + gridstart;
				double endtimepos = ((endtime-mintime)/(maxtime-mintime))
						*(d.height-gridstart) + gridstart;
				Color fillcolor = new Color(0.95f, 0.95f, 0.95f);
				Color bordercolor = new Color(1f, 0f, 0f);
				Rectangle2D.Double rect = null;
				if (CurrentTimeslot.days.indexOf("M") >= 0) {
					drawTimeSlot(g2, colwidth + 1, begintimepos + 1, colwidth - 2,
						endtimepos - begintimepos - 2, bordercolor, fillcolor, "", "");
				}
				if (CurrentTimeslot.days.indexOf("T") >= 0) {
					drawTimeSlot(g2, 2*colwidth + 1, begintimepos + 1, colwidth - 2,
						endtimepos - begintimepos - 2, bordercolor, fillcolor, "", "");
				}
				if (CurrentTimeslot.days.indexOf("W") >= 0) {
					drawTimeSlot(g2, 3*colwidth + 1, begintimepos + 1, colwidth - 2,
						endtimepos - begintimepos - 2, bordercolor, fillcolor, "", "");
				}
				if (CurrentTimeslot.days.indexOf("R") >= 0) {
					drawTimeSlot(g2, 4*colwidth + 1, begintimepos + 1, colwidth - 2,
						endtimepos - begintimepos - 2, bordercolor, fillcolor, "", "");
				}
				if (CurrentTimeslot.days.indexOf("F") >= 0) {
					drawTimeSlot(g2, 5*colwidth + 1, begintimepos + 1, colwidth - 2,
						endtimepos - begintimepos - 2, bordercolor, fillcolor, "", "");
				}
			}

			//Hovered class highlight
			setCurrentClassHover();
			// The hovered class is redrawn on top with its hover color and a red border, but not
			// during a drag; every one of its meetings in this room is highlighted.
			if (HoverScheduleObjectNum >= 0 && !inDrag) {
				ScheduleObject thisscheduleobj = parent.schedule.get(HoverScheduleObjectNum);
				for (int j = 0; j < thisscheduleobj.rooms.size(); j++) {
					if (thisscheduleobj.rooms.get(j).equals(thisroom)) {
						TimeSlot thistime = thisscheduleobj.times.get(j);
						double begintime = thistime.beginTimeHr
								+ thistime.beginTimeMin/60.0;
						double endtime = thistime.endTimeHr
								+ thistime.endTimeMin/60.0;
						double begintimepos = ((begintime-mintime)/(maxtime-mintime))
								*(d.height-gridstart) + gridstart;
						double endtimepos = ((endtime-mintime)/(maxtime-mintime))
								*(d.height-gridstart) + gridstart;
						Color bgcol = thisscheduleobj.getClassStatusColor_DisplayPanelHover();
						Color borderColor = Color.RED;
						Font font;
						Color ftcolor;
						if (thisscheduleobj.tentative) {
							font = new Font("Dialog", Font.BOLD | Font.ITALIC, 12);
							ftcolor = new Color(0f, 0f, 0.5f);
						} else {
							font = new Font("Dialog", Font.BOLD, 12);
							ftcolor = Color.BLACK;
						}
						Rectangle2D.Double rect = null;
						if (thistime.days.indexOf("M") >= 0) {
							drawTimeSlot(g2, colwidth, begintimepos, colwidth, endtimepos - begintimepos, borderColor,
								bgcol, ftcolor, thisscheduleobj.prof.shortDes,
								thisscheduleobj.course.toShortDisplayString(), font);
						}
						if (thistime.days.indexOf("T") >= 0) {
							drawTimeSlot(g2, 2*colwidth, begintimepos, colwidth, endtimepos - begintimepos, borderColor,
								bgcol, ftcolor, thisscheduleobj.prof.shortDes,
								thisscheduleobj.course.toShortDisplayString(), font);
						}
						if (thistime.days.indexOf("W") >= 0) {
							drawTimeSlot(g2, 3*colwidth, begintimepos, colwidth, endtimepos - begintimepos, borderColor,
								bgcol, ftcolor, thisscheduleobj.prof.shortDes,
								thisscheduleobj.course.toShortDisplayString(), font);
						}
						if (thistime.days.indexOf("R") >= 0) {
							drawTimeSlot(g2, 4*colwidth, begintimepos, colwidth, endtimepos - begintimepos, borderColor,
								bgcol, ftcolor, thisscheduleobj.prof.shortDes,
								thisscheduleobj.course.toShortDisplayString(), font);
						}
						if (thistime.days.indexOf("F") >= 0) {
							drawTimeSlot(g2, 5*colwidth, begintimepos, colwidth, endtimepos - begintimepos, borderColor,
								bgcol, ftcolor, thisscheduleobj.prof.shortDes,
								thisscheduleobj.course.toShortDisplayString(), font);
						}
					}
				}
				// Both paths return here, so the final clear runs only when no room is set.
				return;
			}
			return;
		}
		// With no room, the panel is just cleared to the background color.
		g2.setBackground(backgroundColor);
		g2.clearRect(0, 0, d.width, d.height);
    }
    
    /**
     * repaint only queues a paint, so several calls in a row may lead to a single redraw.
     */
    public void updateImage() {
        this.repaint();
    }
    

	/** KeyListener methods
	 */
	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

    public void keyTyped(KeyEvent e) {
	}

	/** MouseListener methods
	 * A non-left click on a class opens its popup menu; a left double click
	 * opens its course properties.
	 */
	public void mouseClicked(MouseEvent e) {
		// Selection comes from the hover index found by the last paint, so the click must land on
		// a class drawn under the pointer.
		if (e.getButton() != MouseEvent.BUTTON1) {
			if (HoverScheduleObjectNum >= 0) {
				ScheduleObjectSelectedNum = HoverScheduleObjectNum;
				// The subtitle item is shown only for courses that have a subtitle.
				EditSubtitleMenuItem.setVisible(parent.schedule.get(ScheduleObjectSelectedNum).course.hasSubtitle);
				TentativeMenuItem.setEnabled(true);
				if (parent.schedule.get(ScheduleObjectSelectedNum).tentative) {
					TentativeMenuItem.setText("Make Class Active");
				} else {
					TentativeMenuItem.setText("Make Class Tentative");
				}
				// A linked non-main class can't be made active while its main course is tentative,
				// so the item is disabled then, matching the toggle rule in the menu action.
				if (parent.schedule.get(ScheduleObjectSelectedNum).isLinked() &&
					!parent.schedule.get(ScheduleObjectSelectedNum).isMainCourse()) {
					int linknum = parent.schedule.get(ScheduleObjectSelectedNum).getLinkNumber();
					boolean mainistentative = false;
					for (int i = 0; i < parent.schedule.size(); i++) {
						if (parent.schedule.get(i).isLinked() && 
							parent.schedule.get(i).isMainCourse() &&
							parent.schedule.get(i).getLinkNumber() == linknum) {
							mainistentative = parent.schedule.get(i).tentative;
						}
					}
					TentativeMenuItem.setEnabled((mainistentative == false));
				}
				ClassPopupMenu.show(this, e.getX(), e.getY());
			}

		}
		
		// A left double click on a class opens its properties directly.
		if (e.getButton() == MouseEvent.BUTTON1 &&
			e.getClickCount() == 2) {
				if (HoverScheduleObjectNum >= 0) {
					ScheduleObjectSelectedNum = HoverScheduleObjectNum;
					parent.EditCourseProperties(parent.schedule.get(ScheduleObjectSelectedNum));
				}
		}
		
	}

	public void mouseEntered(MouseEvent e) {}

	/**
	 * Resets the pointer so the next paint finds no hovered class.
	 */
	public void mouseExited(MouseEvent e) {
		mouseX = -1; mouseY = -1;
		updateImage();
	}

	/**
	 * Only presses of non-BUTTON1 buttons set this flag, and only their releases clear it.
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

	/** MouseMotionListener methods
	 */
	public void mouseDragged(MouseEvent e) {
	}

	/**
	 * Each move repaints, which recomputes the hovered class under the new position.
	 */
	public void mouseMoved(MouseEvent e) {
		mouseX = e.getX();
		mouseY = e.getY();
		updateImage();
	}


	/**
	 * Starts dragging the hovered class out of this room: it is cloned into
	 * parent.TempScheduleObject and removed from the schedule, so it vanishes from every grid and
	 * its old times stop counting as conflicts.
	 */
	public void dragGestureRecognized(DragGestureEvent dge) {
		if (leftMouseDown) { return; }
		
		try {
			if (HoverScheduleObjectNum >= 0) {
				// The index in the string refers to the class's old position; drops read the
				// parked clone, not this index.
				String TransStr = "Timeslot: " + HoverScheduleObjectNum;
				transferable = new StringSelection(TransStr);
				parent.TempScheduleObject = parent.schedule.get(HoverScheduleObjectNum).clone();
				parent.schedule.remove(HoverScheduleObjectNum);
				dragsource.startDrag(dge, DragSource.DefaultCopyDrop, transferable, this);
				// Refreshes all room views so the removed class disappears at once; any exception
				// here is ignored and no drag starts.
				parent.updateAllRooms();
			} 
		} catch (Exception e) { }
	}

	public void dragEnter(DragSourceDragEvent dsde) {}

	/**
	 * Leaving as the drag source clears the pointer so stale highlights disappear.
	 */
	public void dragExit(DragSourceEvent dse) {
		mouseX = -1; mouseY = -1;
		updateImage();
	}

	public void dragOver(DragSourceDragEvent dsde) {}

	/**
	 * Runs when the drag ends, whether or not a drop happened; a parked class that no drop
	 * consumed is appended back to the end of the schedule, so its index changes.
	 */
	public void dragDropEnd(DragSourceDropEvent dsde) {
		inDrag = false;
		if (parent.TempScheduleObject != null) { 
			parent.schedule.add(parent.TempScheduleObject);
			parent.TempScheduleObject = null;
		}
		parent.updateAllChildren();
	}

	public void dropActionChanged(DragSourceDragEvent dsde) {}



/** Drop Methods------------- **/
	

	public void dragEnter(DropTargetDragEvent dtde) {
		// Marks a drag in progress so paint shows the drop highlight instead of the hover.
		inDrag = true;
	}

	/**
	 * Leaving as a drop target clears the pointer and the drag flag, removing the highlight.
	 */
	public void dragExit(DropTargetEvent dte) {
		mouseX = -1; mouseY = -1;
		inDrag = false;
		updateImage();
	}

	/**
	 * On each move, decodes the string to find what is dragged: "Professor&Course:" (17
	 * characters) and "ProfessorViewer:" (16) carry a schedule index, e.g. "ProfessorViewer: 12"
	 * gives 12.
	 */
	public void dragOver(DropTargetDragEvent dtde) {
		mouseX = (int)dtde.getLocation().getX();  
		mouseY = (int)dtde.getLocation().getY();
		
		Transferable tr = dtde.getTransferable();
		DataFlavor[] flavors = tr.getTransferDataFlavors();
		// Cleared first, so an unknown or bad string leaves no dragged class and
		// setCurrentTimeslot finds nothing.
		DragProf = null; DragScheduleObject = null;
		for (int i = 0; i < flavors.length; i++) {
			if (flavors[i].equals(DataFlavor.stringFlavor)) {
				try {
					String cs = (String)tr.getTransferData(DataFlavor.stringFlavor);
					if (cs.startsWith("Professor&Course:")) {
						String numstr = cs.substring(17).trim();
						int schedulenum = Integer.parseInt(numstr);
						DragProf = parent.schedule.get(schedulenum).prof;
						DragScheduleObject = parent.schedule.get(schedulenum);
					}
					else if (cs.startsWith("ProfessorViewer:")) {
						String numstr = cs.substring(16).trim();
						int schedulenum = Integer.parseInt(numstr);
						DragProf = parent.schedule.get(schedulenum).prof;
						DragScheduleObject = parent.schedule.get(schedulenum);
					}
					else if (cs.startsWith("Timeslot:")) {
						// A class dragged from a room grid is represented by a fresh clone of the
						// parked class, cleared of its rooms and times, so the parked copy is not
						// changed.
						DragScheduleObject = parent.TempScheduleObject.clone();
						DragProf = DragScheduleObject.prof;
						DragScheduleObject.removeRoomaAndTimes();
					}
				} catch (Exception e) { }
			}
		}
		inDrag = true;
		updateImage();
	}

	public void dropActionChanged(DropTargetDragEvent dtde) {
		// Each action change moves the candidate index, cycling through slots stacked under the
		// pointer.
		timeoverlapnum++;
		inDrag = true;
		updateImage();
	}

	
	/**
	 * Commits the slot computed by the last paint: a professor drag adds this room and slot to the
	 * existing class at the parsed index; a room-grid drag puts the parked class back with only
	 * the new room and slot.
	 */
	public void drop(DropTargetDropEvent dtde) {
		try {
			Transferable tr = dtde.getTransferable();
			DataFlavor[] flavors = tr.getTransferDataFlavors();
			for (int i = 0; i < flavors.length; i++) {
				if (flavors[i].equals(DataFlavor.stringFlavor)) {
					dtde.acceptDrop(DnDConstants.ACTION_COPY);
					
					String cs = (String)tr.getTransferData(DataFlavor.stringFlavor);
					int schedulenum = -1;                
					if (cs.startsWith("Professor&Course:") || cs.startsWith("ProfessorViewer:")) {
						String numstr = "0";
						if (cs.startsWith("Professor&Course:")) { numstr = cs.substring(17).trim(); }
						else if (cs.startsWith("ProfessorViewer:")) { numstr = cs.substring(16).trim(); }
						
						schedulenum = Integer.parseInt(numstr);
						int mouseX = (int)dtde.getLocation().getX();  
						int mouseY = (int)dtde.getLocation().getY();
						
						// Nothing is added when no valid slot was under the pointer.
						if (CurrentTimeslot != null) {
							parent.schedule.get(schedulenum).addRoomTime(thisroom, CurrentTimeslot);
							parent.changeMade();
							mouseX = -1; mouseY = -1;
							dtde.dropComplete(true);
						}
						
					}
					if (cs.startsWith("Timeslot:")) {
						String numstr = cs.substring(9).trim();
						schedulenum = Integer.parseInt(numstr);
						int mouseX = (int)dtde.getLocation().getX();  
						int mouseY = (int)dtde.getLocation().getY();
						
						if (CurrentTimeslot != null) {
							// The parked class loses its old placement, gains the new one and a
							// clone is appended; clearing TempScheduleObject stops dragDropEnd
							// from adding it a second time.
							parent.TempScheduleObject.removeRoomaAndTimes();
							parent.TempScheduleObject.addRoomTime(thisroom, CurrentTimeslot);
							parent.schedule.add(parent.TempScheduleObject.clone());
							parent.TempScheduleObject = null;
							parent.changeMade();
							mouseX = -1; mouseY = -1;
							dtde.dropComplete(true);
						}
					}
					// Reports failure when no index was parsed or no slot was available.
					if (schedulenum < 0 || CurrentTimeslot == null) dtde.dropComplete(false);
				}
			}
			inDrag = false;
			dtde.rejectDrop();
			dtde.dropComplete(false);
		} catch (Exception e) {
			try {
				dtde.rejectDrop();
			} catch (Exception e1) { }
		}
		// All drop paths end here, clearing the drag state and refreshing every view.
		inDrag = false;
		parent.updateAllChildren();
	}
	

	/**
	 * Renders the panel into an image: paints onto an ARGB buffer filled with the background, then
	 * copies it into an RGB image; the panel needs a nonzero size, or the BufferedImage
	 * constructor throws.
	 */
	public BufferedImage getBufferedImage() {
		Dimension d = getSize();
		BufferedImage OffScreenImage = new BufferedImage(d.width, d.height, //Of ARGB Color model
			BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = OffScreenImage.createGraphics();
		
        g.setPaint(backgroundColor);
		Rectangle2D BackRect = new Rectangle2D.Double();
		BackRect.setRect(0, 0, d.width, d.height);
		Area BackRectArea = new Area(BackRect);
        g.fill(BackRectArea);
		// Goes through the normal paint, so any current hover or drop highlight appears in the
		// image as well.
		paint(g);
		g.dispose();

		BufferedImage RetImage = new BufferedImage(d.width, d.height, //Of RGB Color model
			BufferedImage.TYPE_INT_RGB);

		Graphics2D g2 = RetImage.createGraphics();
		g2.drawImage(OffScreenImage, 0, 0, this);
		g2.dispose();
		return RetImage;
	}

}
