/*
 * Shows one professor's scheduled courses as a list and lets the user act on them: a non-left
 * click opens a popup of remove, edit and tentative actions, a left double-click opens course
 * properties, and a drag gesture exports the course as text. List rows are read from
 * parentpanel.schedule, while drag payloads and linked-course lookups use the scheduler-wide
 * parent.schedule, so a selected row is mapped from the panel's list into the global one. Most
 * actions are handed to the AcademicScheduler; the tentative toggle edits ScheduleObject flags
 * directly and then asks the scheduler to record the change and refresh its views. The drop-target
 * callbacks and most drag-source callbacks do nothing.
 */
import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.ListModel;

/**
 * Displays all the classes for a particular professor.
 */
public class ProfessorScheduleSummaryList extends JList implements DragSourceListener, DragGestureListener, DropTargetListener, MouseListener {

    /**
     * Scheduler that owns the full schedule list, performs the course edits and refreshes all
     * views.
     */
    private AcademicScheduler parent = null;
    /**
     * Payload of the most recent drag, rebuilt on every recognized gesture.
     */
    private StringSelection transferable;
    private DragSource dragsource = new DragSource();
    /**
     * Built during field initialization with this list as both the component and the listener, so
     * copy-only drag gestures on the list reach dragGestureRecognized.
     */
    private DragGestureRecognizer dgr = dragsource.createDefaultDragGestureRecognizer(
            this, DnDConstants.ACTION_COPY, // specifies valid actions
            this);
    /**
     * Panel whose schedule list supplies this list's rows; row i is taken to be
     * parentpanel.schedule.get(i) throughout.
     */
    private ProfessorCourseSummaryPanel parentpanel = null;

    /**
     * These menu items are kept as fields because mouseClicked changes their visibility, text or
     * enabled state for each selection before showing the menu.
     */
    private JPopupMenu ClassPopupMenu;
    private JMenuItem EditSubtitleMenuItem;
    private JMenuItem TentativeMenuItem;

    /**
     * Keeps the default empty model; the model is supplied later.
     */
    public ProfessorScheduleSummaryList(AcademicScheduler p, ProfessorCourseSummaryPanel pdp) {
        parent = p;
        parentpanel = pdp;
        setupList();
    }

    public ProfessorScheduleSummaryList(AcademicScheduler p, ProfessorCourseSummaryPanel pdp, ListModel lm) {
        parent = p;
        parentpanel = pdp;
        // The model is set before setupList so the list shows its rows once the menu and listener
        // are ready.
        setModel(lm);
        setupList();
    }

    /**
     * Builds the popup menu and registers the mouse listener; every item action reads the
     * selection when it fires, not when the menu is built, and assumes a row is selected because
     * the menu is only shown with a selection.
     */
    private void setupList() {
        ClassPopupMenu = new JPopupMenu();
        JMenuItem DeleteCourseMenuItem = new JMenuItem("Remove Course from Schedule...");
        DeleteCourseMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                parent.RemoveCourse(parentpanel.schedule.get(getSelectedIndex()));
            }
        });
        JMenuItem RemoveCourseFromRoomMenuItem = new JMenuItem("Remove Course from Rooms...");
        RemoveCourseFromRoomMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                parent.RemoveCourseFromRooms(parentpanel.schedule.get(getSelectedIndex()));
            }
        });

        JMenuItem CoursePropertiesMenuItem = new JMenuItem("Course Properties...");
        CoursePropertiesMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                parent.EditCourseProperties(parentpanel.schedule.get(getSelectedIndex()));
            }
        });

        JMenuItem ChangeCourseMenuItem = new JMenuItem("Change Course...");
        ChangeCourseMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The Change and Edit items differ only in the integer passed with the selected
                // course to EditCourseProperties.
                parent.EditCourseProperties(
                        parentpanel.schedule.get(getSelectedIndex()),
                        1);
            }
        });

        JMenuItem ChangeProfessorMenuItem = new JMenuItem("Change Professor...");
        ChangeProfessorMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                parent.EditCourseProperties(
                        parentpanel.schedule.get(getSelectedIndex()),
                        2);
            }
        });

        JMenuItem ChangeSectionNumberMenuItem = new JMenuItem("Change Section Number...");
        ChangeSectionNumberMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                parent.EditCourseProperties(
                        parentpanel.schedule.get(getSelectedIndex()),
                        3);
            }
        });


        EditSubtitleMenuItem = new JMenuItem("Edit Subtitle...");
        EditSubtitleMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                parent.EditCourseProperties(
                        parentpanel.schedule.get(getSelectedIndex()),
                        4);
            }
        });

        JMenuItem EditRoomsAndTimesMenuItem = new JMenuItem("Edit Rooms and Times...");
        EditRoomsAndTimesMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                parent.EditCourseProperties(
                        parentpanel.schedule.get(getSelectedIndex()),
                        5);
            }
        });

        TentativeMenuItem = new JMenuItem("Make Class Tentative");
        TentativeMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ScheduleObject so = parentpanel.schedule.get(getSelectedIndex());
                // Three cases: an unlinked course simply flips; a main course flips and pushes its
                // new state to every linked course with the same link number; a linked non-main
                // course may only flip while its main course is active.
                if (!so.isLinked()) {
                    so.tentative = !so.tentative;
                } else if (so.isMainCourse()) {
                    //if this course is the main course, then toggle the tentative status for it and its linked courses
                    so.tentative = !so.tentative;
                    //fix linked courses 
                    int linknum = so.getLinkNumber();
                    // The loop also reaches the main course itself and reassigns the value it
                    // already has. Example: main course with link number 7 goes from active to
                    // tentative, and every linked course with link 7 becomes tentative too.
                    for (int i = 0; i < parent.schedule.size(); i++) {
                        if (parent.schedule.get(i).isLinked()) {
                            if (parent.schedule.get(i).getLinkNumber() == linknum) {
                                parent.schedule.get(i).tentative = so.tentative;
                            }
                        }
                    }
                } else {
                    //if the course is not the main course, only toggle the tentative status if the main course is not tentative
                    boolean MainCourseTentative = false;
                    int linknum = so.getLinkNumber();
                    // If several main courses share the link number the last one found decides; if
                    // none is found the flag stays false and the course flips freely.
                    for (int i = 0; i < parent.schedule.size(); i++) {
                        if (parent.schedule.get(i).isLinked()) {
                            if (parent.schedule.get(i).isMainCourse()) {
                                if (parent.schedule.get(i).getLinkNumber() == linknum) {
                                    MainCourseTentative = parent.schedule.get(i).tentative;
                                }
                            }
                        }
                    }
                    if (!MainCourseTentative) {
                        so.tentative = !so.tentative;
                    } else {
                        // A child of a tentative main course is forced to tentative rather than
                        // flipped, matching mouseClicked, which disables the item in that case.
                        so.tentative = true;
                    }
                }
                // Records the change first, then refreshes every view so all lists show the new
                // flags.
                parent.changeMade();
                parent.updateAllChildren();
            }
        });


        // Order of the menu entries as shown, with separators grouping removal, editing,
        // properties and the tentative toggle.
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




        // This listener drives both the popup and the double-click edit.
        addMouseListener(this);
    }

    public void dragGestureRecognized(DragGestureEvent dge) {
        try {
            if (this.getSelectedIndex() >= 0) {
                // indexOf maps the panel's row to its position in the scheduler's list, and that
                // position goes into the text payload ("ProfessorViewer: " followed by the index)
                // that a drop target can parse back.
                int schednum = parent.schedule.indexOf(parentpanel.schedule.get(this.getSelectedIndex()));
                // A drag starts only when the course's class status is neither 2 nor 3.
                if (parent.schedule.get(schednum).determineClassStatus() != 2 &&
                        parent.schedule.get(schednum).determineClassStatus() != 3) {
                    String TransStr = "ProfessorViewer: " + schednum;
                    transferable = new StringSelection(TransStr);
                    dragsource.startDrag(dge, DragSource.DefaultCopyDrop, transferable, this);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The drag-source and drop-target callbacks below are required by the implemented interfaces
     * and do nothing.
     */
    public void dragEnter(DragSourceDragEvent dsde) {
    }

    public void dragExit(DragSourceEvent dse) {
    }

    public void dragOver(DragSourceDragEvent dsde) {
    }

    public void dragDropEnd(DragSourceDropEvent dsde) {
    }

    public void dropActionChanged(DragSourceDragEvent dsde) {
    }

    public void dragEnter(DropTargetDragEvent dtde) {
    }

    public void dragExit(DropTargetEvent dte) {
    }

    public void dragOver(DropTargetDragEvent dtde) {
    }

    public void dropActionChanged(DropTargetDragEvent dtde) {
    }

    public void drop(DropTargetDropEvent dtde) {
    }

    public void mouseClicked(MouseEvent e) {
        // Any button other than the left one opens the popup for the current selection; with no
        // selection nothing happens.
        if (e.getButton() != MouseEvent.BUTTON1) {
            if (this.getSelectedIndex() >= 0) {

                // The subtitle item is hidden for courses without a subtitle.
                EditSubtitleMenuItem.setVisible(
                        parentpanel.schedule.get(
                        this.getSelectedIndex()).course.hasSubtitle);

                // Re-enabled on every popup because an earlier popup may have disabled it.
                TentativeMenuItem.setEnabled(true);

                ScheduleObject so = parentpanel.schedule.get(
                        this.getSelectedIndex());
                // The label follows the course's current state, so the same item reads as activate
                // or make tentative.
                if (so.tentative) {
                    TentativeMenuItem.setText("Make Class Active");
                } else {
                    TentativeMenuItem.setText("Make Class Tentative");

                }
                //disable if this is a linked course and the main course is tentative
                if (parentpanel.schedule.get(this.getSelectedIndex()).isLinked()) {
                    // Only a linked non-main course can be blocked: it is disabled while its main
                    // course is tentative, which mirrors the forced-tentative branch in the item's
                    // action.
                    if (!parentpanel.schedule.get(this.getSelectedIndex()).isMainCourse()) {
                        int linknum = parentpanel.schedule.get(this.getSelectedIndex()).getLinkNumber();
                        boolean mainistentative = false;
                        for (int i = 0; i < parent.schedule.size(); i++) {
                            if (parent.schedule.get(i).isLinked()) {
                                if (parent.schedule.get(i).isMainCourse()) {
                                    if (parent.schedule.get(i).getLinkNumber() == linknum) {
                                        mainistentative = parent.schedule.get(i).tentative;
                                    }
                                }
                            }
                        }
                        TentativeMenuItem.setEnabled(!mainistentative);
                    }
                }

                // Shown at the click point in this list's coordinates.
                ClassPopupMenu.show(this, e.getX(), e.getY());
            }
        }

        if (e.getButton() == MouseEvent.BUTTON1) {
            // A left double-click opens the full properties editor for the selected course.
            if (e.getClickCount() == 2) {
                if (this.getSelectedIndex() >= 0) {
                    parent.EditCourseProperties(parentpanel.schedule.get(this.getSelectedIndex()));
                }
            }
        }

    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }
}
