/*
 * Shows one professor's scheduled courses as a Swing list that is at once a drag source, a drop
 * target and the owner of a right-click popup of course actions. Each row index points into the
 * panel's schedule list, and every action turns the selected row into a ScheduleObject and hands
 * it to the AcademicScheduler. A dragged row is exported as the text "Professor&Course: n", where
 * n is its index in the scheduler's own schedule. A dropped "Course: n" text creates a scheduled
 * course for the panel's professor. During drags and mouse hover, the panel border switches
 * between its highlight and nohighlight colours.
 */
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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.ListModel;

public class ProfessorScheduleJList extends JList implements DragSourceListener, DragGestureListener, DropTargetListener, MouseListener {
	
	private AcademicScheduler parent = null;
	
	private StringSelection transferable;
	private DragSource dragsource = new DragSource();
	/**
	 * Field initializers run before the constructor body, so parent and parentpanel are still null
	 * here; they are only read later, when drag events arrive.
	 */
	private DragGestureRecognizer dgr = dragsource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY, this);
	/**
	 * Registering this list as a DropTarget routes drops on it to the DropTargetListener methods
	 * below.
	 */
	private DropTarget droptarget = new DropTarget(this, this);
	private ProfessorDisplayPanel parentpanel = null;
	
	private JPopupMenu ClassPopupMenu;
	private JMenuItem EditSubtitleMenuItem;
	private JMenuItem TentativeMenuItem;
	
	public ProfessorScheduleJList(AcademicScheduler p, ProfessorDisplayPanel pdp) {
		super();
		parent = p;
		parentpanel = pdp;

		setupList();
	}
	
	public ProfessorScheduleJList(AcademicScheduler p, ProfessorDisplayPanel pdp, ListModel lm) {
		super();
		parent = p;
		parentpanel = pdp;

		setModel(lm);
		
		setupList();	
	}
	
	/**
	 * Every menu handler reads getSelectedIndex when it is clicked rather than when the menu is
	 * built, so it acts on whatever row mouseClicked had selected when it showed the popup.
	 */
	private void setupList() {

		
		ClassPopupMenu = new JPopupMenu();
		
		JMenuItem DeleteCourseMenuItem = new JMenuItem("Remove Course from Schedule...");
		DeleteCourseMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				parent.RemoveCourse(parentpanel.schedule.get(getSelectedIndex()));
			}
		});
		
		JMenuItem RemoveCourseFromRoomMenuItem = new JMenuItem("Remove Course from Rooms...");
		RemoveCourseFromRoomMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				parent.RemoveCourseFromRooms(parentpanel.schedule.get(getSelectedIndex()));
			}
		});
		
		JMenuItem CoursePropertiesMenuItem = new JMenuItem("Course Properties...");
		CoursePropertiesMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				parent.EditCourseProperties(parentpanel.schedule.get(getSelectedIndex()));		
			}
		});
		
		JMenuItem ChangeCourseMenuItem = new JMenuItem("Change Course...");
		ChangeCourseMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The Change and Edit items differ only in the number passed here with the course,
				// 1 to 5.
				parent.EditCourseProperties(parentpanel.schedule.get(getSelectedIndex()),1);		
			}
		});
		JMenuItem ChangeProfessorMenuItem = new JMenuItem("Change Professor...");
		ChangeProfessorMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				parent.EditCourseProperties(parentpanel.schedule.get(getSelectedIndex()),2);		
			}
		});
		JMenuItem ChangeSectionNumberMenuItem = new JMenuItem("Change Section Number...");
		ChangeSectionNumberMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				parent.EditCourseProperties(parentpanel.schedule.get(getSelectedIndex()),3);		
			}
		});
		EditSubtitleMenuItem = new JMenuItem("Edit Subtitle...");
		EditSubtitleMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				parent.EditCourseProperties(parentpanel.schedule.get(getSelectedIndex()),4);		
			}
		});
		JMenuItem EditRoomsAndTimesMenuItem = new JMenuItem("Edit Rooms and Times...");
		EditRoomsAndTimesMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				parent.EditCourseProperties(parentpanel.schedule.get(getSelectedIndex()),5);		
			}
		});
		
		
		
		TentativeMenuItem = new JMenuItem("Make Class Tentative");
		TentativeMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// A main linked course toggles and then copies its new state to every course in
				// the scheduler with the same link number, itself included. A linked secondary
				// course is forced tentative while its main course is tentative and toggles
				// otherwise. An unlinked course simply toggles. For example, clicking on a
				// tentative lab whose main lecture is active makes the lab active.
				ScheduleObject so = parentpanel.schedule.get(getSelectedIndex());
				if (so.isLinked()) {
					if (so.isMainCourse()) {
						so.tentative = !so.tentative;
						int linknum = so.getLinkNumber();
						for (int i=0;i<parent.schedule.size();i++) {
							if (parent.schedule.get(i).isLinked() && parent.schedule.get(i).getLinkNumber() == linknum) {
								parent.schedule.get(i).tentative = so.tentative;
							}
						}
					}
					else {
						boolean MainCourseTentative = false;
						int linknum = so.getLinkNumber();
						for (int i=0;i<parent.schedule.size();i++) {
							if (parent.schedule.get(i).isLinked() && parent.schedule.get(i).isMainCourse() && parent.schedule.get(i).getLinkNumber() == linknum) {
								MainCourseTentative = parent.schedule.get(i).tentative;
							}
						}
						if (MainCourseTentative) {
							so.tentative = true;
						}
						else {
							so.tentative = !so.tentative;
						}
					}
				}
				else {
					so.tentative = !so.tentative;
				}
				
				
				// The change is recorded before every view is refreshed, so the new tentative
				// state shows in all panels.
				parent.changeMade();
				parent.updateAllChildren();
			}
		});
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

		addMouseListener(this);
	}


	/**
	 * Turns the panel-local row into an index in the scheduler-wide schedule with indexOf, because
	 * the drop side looks courses up in that list. Rows whose determineClassStatus is 2 or 3 start
	 * no drag. If indexOf returns -1, get throws, the catch swallows it and no drag starts.
	 */
	public void dragGestureRecognized(DragGestureEvent dge) {
		try {
			if (getSelectedIndex()>=0) {		
				int schednum = parent.schedule.indexOf(parentpanel.schedule.get(getSelectedIndex()));
				if (parent.schedule.get(schednum).determineClassStatus() != 2 && parent.schedule.get(schednum).determineClassStatus() != 3) {
					String TransStr = "Professor&Course: "+schednum;
					transferable = new StringSelection(TransStr);

					dragsource.startDrag(dge, DragSource.DefaultCopyDrop, transferable, this);
				}
			}

		} catch (Exception e) {
		}
	}


	/**
	 * On the source side, entering and leaving both apply the highlight border; only dragDropEnd
	 * restores the plain border.
	 */
	public void dragEnter(DragSourceDragEvent dsde) {
		if (parentpanel.HighlightOnOver) {
			parentpanel.setBorder(BorderFactory.createLineBorder(parentpanel.highlight));
		}
	}
	
	public void dragExit(DragSourceEvent dse) {
		if (parentpanel.HighlightOnOver) {
			parentpanel.setBorder(BorderFactory.createLineBorder(parentpanel.highlight));
		}			
	}
	public void dragOver(DragSourceDragEvent dsde) {
	}
	
	public void dragDropEnd(DragSourceDropEvent dsde) {
		// Runs when the drag ends, whether or not the drop succeeded, so the border is always
		// reset after a drag.
		parentpanel.setBorder(BorderFactory.createLineBorder(parentpanel.nohighlight));			
	}
	public void dropActionChanged(DragSourceDragEvent dsde) {}

	/**
	 * Target-side highlighting also depends on HighlightOnOver, but dragExit below always resets
	 * the border.
	 */
	public void dragEnter(DropTargetDragEvent dtde) {
		if (parentpanel.HighlightOnOver) {
			parentpanel.setBorder(BorderFactory.createLineBorder(parentpanel.highlight));
		}
	}
	
	public void dragExit(DropTargetEvent dte) {
		parentpanel.setBorder(BorderFactory.createLineBorder(parentpanel.nohighlight));
	}
	public void dragOver(DropTargetDragEvent dtde) {
		if (parentpanel.HighlightOnOver) {
			parentpanel.setBorder(BorderFactory.createLineBorder(parentpanel.highlight));
		}
	}
	public void dropActionChanged(DropTargetDragEvent dtde) {}

	/**
	 * Only the string flavor is handled. The professor index comes from the panel's thisprof, and
	 * the course index comes from the dropped text.
	 */
	public void drop(DropTargetDropEvent dtde) {
		try {
			Transferable tr = dtde.getTransferable();

			DataFlavor[] flavors = tr.getTransferDataFlavors();
			for (int i=0;i<flavors.length;i++) {
				if (flavors[i].equals(DataFlavor.stringFlavor)) {
					dtde.acceptDrop(DnDConstants.ACTION_COPY);
					
					String cs = (String)tr.getTransferData(DataFlavor.stringFlavor);

					int profnum = parent.getProfessorIndex(parentpanel.thisprof);
					int coursenum = -1;
					// a dropped course arrives as "Course: <index>"
					if (cs.startsWith("Course:")) {
						// substring(7) skips the seven characters of "Course:", so "Course: 12"
						// gives 12. Text from this list's own drags starts with
						// "Professor&Course:", so coursenum stays -1 and dropComplete reports
						// failure.
						String numstr = cs.substring(7).trim();
						coursenum = Integer.parseInt(numstr);
						parent.createScheduledCourse(profnum,coursenum);
					}
					dtde.dropComplete(coursenum >= 0);
				}
			}
			dtde.rejectDrop();
		} catch (Exception e) {
			try {
				dtde.rejectDrop();
			} catch (Exception e1) {}
		}
	}

	/**
	 * Any button other than the primary one shows the popup, but only when a row is selected. The
	 * popup is tuned to that row first: the subtitle item shows only if the course has a subtitle,
	 * and the tentative item's label matches the row's current state.
	 */
	public void mouseClicked(MouseEvent e){
		int b = e.getButton();
		if (b != MouseEvent.BUTTON1) {
			if (getSelectedIndex() >= 0) {

				EditSubtitleMenuItem.setVisible(parentpanel.schedule.get(getSelectedIndex()).course.hasSubtitle);
				
				TentativeMenuItem.setEnabled(true);
				if (parentpanel.schedule.get(getSelectedIndex()).tentative) {
					TentativeMenuItem.setText("Make Class Active");
				}
				else {
					TentativeMenuItem.setText("Make Class Tentative");
				}
				
				
				// A secondary linked course cannot be toggled while its main course is tentative,
				// since the handler would force it tentative anyway, so the item is disabled. With
				// several main courses sharing the link number, the last one found wins.
				if (parentpanel.schedule.get(getSelectedIndex()).isLinked() && !parentpanel.schedule.get(getSelectedIndex()).isMainCourse()) {
					int linknum = parentpanel.schedule.get(getSelectedIndex()).getLinkNumber();
					boolean mainistentative=false;
					for (int i=0;i<parent.schedule.size();i++) {
						if (parent.schedule.get(i).isLinked() && parent.schedule.get(i).isMainCourse() && parent.schedule.get(i).getLinkNumber()==linknum) {
							mainistentative = parent.schedule.get(i).tentative;
						}
					}
					TentativeMenuItem.setEnabled(!mainistentative);
				}
				
				
				ClassPopupMenu.show(this,e.getX(),e.getY());
			}
		}
		
		// A primary double-click on a selected row opens the full course properties, the same call
		// the Course Properties item makes.
		if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
			if (getSelectedIndex() >= 0) {		
				parent.EditCourseProperties(parentpanel.schedule.get(getSelectedIndex()));
			}
		}
	}
	/**
	 * Hover highlighting follows the same HighlightOnOver setting as drag highlighting.
	 */
	public void mouseEntered(MouseEvent e) {
		if (parentpanel.HighlightOnOver) {
			parentpanel.setBorder(BorderFactory.createLineBorder(parentpanel.highlight));
		}
	}
	/**
	 * The plain border is restored on exit whether or not highlighting is enabled.
	 */
	public void mouseExited(MouseEvent e) {
		parentpanel.setBorder(BorderFactory.createLineBorder(parentpanel.nohighlight));			
	}
    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e) {}

}
