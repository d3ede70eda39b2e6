/*
 * A Swing card for one course that shows its name, credit hours, section count, enrollment
 * capacity and a staff summary, and that takes part in drag and drop. The constructor stores the
 * scheduler, faculty list and course, then setupPanel builds the labels with placeholder text and
 * registers the mouse, drag-source and drop-target listeners. Until updateCourseList runs, the
 * labels keep that placeholder text. updateCourseList asks the scheduler for every schedule object
 * of this course and rewrites the labels. The dragframe flag is true from the start of this
 * panel's own drag until dragDropEnd, and drop reads it to ignore that drag.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CourseDisplayPanel
extends JPanel
implements MouseListener, MouseMotionListener, DragSourceListener, DragGestureListener, DropTargetListener
{
  public Course thiscourse;

  /**
   * Gray border while idle; the red highlight replaces it while the pointer is over the panel.
   */
  private Color nohighlight = new Color(0.75f, 0.75f, 0.75f);    // Used for Display
  private Color highlight = new Color(1.0f, 0, 0);        // Used for Display

  private AcademicScheduler parent = null;
  private FacultyList parentFL = null;

  private JLabel creditLabel;
  private JLabel sectionCountLabel;
  private JLabel studentCountLabel;
  private JLabel staffLabel;

	private DragSource dragsource;
  private StringSelection transferable;
  private DropTarget droptarget;
  /**
   * True only between dragGestureRecognized and dragDropEnd of a drag that started here.
   */
  private boolean dragframe = false;

	public CourseDisplayPanel(AcademicScheduler as, FacultyList pFL, Course course)
	  {
	  // thiscourse must be set before setupPanel, because the name label reads it.
	  parent = as;
	  parentFL = pFL;
	  thiscourse = course;

	  setupPanel();
	  }

	private void setupPanel()
	  {
	  JPanel NameLine = new JPanel();
	  Font NameLineFont = new Font("Dialog", Font.BOLD, 16);
	  NameLine.setLayout(new BoxLayout(NameLine, BoxLayout.X_AXIS));

	  JLabel NameLabel = new JLabel("  " + thiscourse.toDisplayString());
	  NameLabel.setFont(NameLineFont);
	  NameLine.add(NameLabel);
	  NameLine.add(Box.createHorizontalGlue());

	  // These labels start as "0" or empty and only get real values from updateCourseList.
	  sectionCountLabel = new JLabel("0");
	  JPanel SectionsLine =  new JPanel();
	  SectionsLine.setLayout(new BoxLayout(SectionsLine, BoxLayout.X_AXIS));
	  SectionsLine.add(new JLabel("    Sections:  "));
	  SectionsLine.add(sectionCountLabel);
	  SectionsLine.add(Box.createHorizontalGlue());

	  studentCountLabel = new JLabel("0");
	  JPanel StudentsLine =  new JPanel();
	  StudentsLine.setLayout(new BoxLayout(StudentsLine, BoxLayout.X_AXIS));
	  StudentsLine.add(new JLabel("    Maximum Enrollment:  "));
	  StudentsLine.add(studentCountLabel);
	  StudentsLine.add(Box.createHorizontalGlue());

	  staffLabel = new JLabel("");
	  JPanel StaffLine =  new JPanel();
	  StaffLine.setLayout(new BoxLayout(StaffLine, BoxLayout.X_AXIS));
	  StaffLine.add(new JLabel("    Staff:  "));
	  StaffLine.add(staffLabel);
	  StaffLine.add(Box.createHorizontalGlue());

	  creditLabel = new JLabel("");
	  JPanel CreditLine =  new JPanel();
	  CreditLine.setLayout(new BoxLayout(CreditLine, BoxLayout.X_AXIS));
	  CreditLine.add(new JLabel("    Credit:  "));
	  CreditLine.add(creditLabel);
	  CreditLine.add(Box.createHorizontalGlue());

	  // The bold course name sits on top, and the center column stacks credit, sections,
	  // enrollment and staff in that order.
	  setLayout(new BorderLayout());
	  add(NameLine, BorderLayout.NORTH);
	  
	  JPanel CenterInfo = new JPanel();
	  CenterInfo.setLayout(new BoxLayout(CenterInfo, BoxLayout.Y_AXIS));
	  CenterInfo.add(CreditLine);
	  CenterInfo.add(SectionsLine);
	  CenterInfo.add(StudentsLine);
	  CenterInfo.add(StaffLine);
	  add(CenterInfo, BorderLayout.CENTER);

	  setBorder(BorderFactory.createLineBorder(nohighlight));
	  addMouseListener(this);
	  addMouseMotionListener(this);
	  setVisible(true);

  dragsource = new DragSource();
  // Any drag gesture on the panel starts a copy drag with this panel as its listener.
  dragsource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY, this);
  // Registers the panel as a drop target for its own drop events.
  droptarget = new DropTarget(this,this);
	  }

	public void updateCourseList()
	  {
	  String profstr = "";

	  ArrayList<ScheduleObject> listofclasses = parent.getListForCourse(thiscourse);

	  ArrayList<String> listofsd = new ArrayList<String>();
	  for (int i = 0; i < listofclasses.size(); i++)
	    listofsd.add(listofclasses.get(i).prof.shortDes);

	  // Builds the staff text from the short designations, grouping them without regard to case
	  // and keeping the order in which each is first seen. For example, ["AB","cd","ab"] becomes
	  // "AB(2), cd": "AB" is taken, "ab" raises its count to 2 and is then removed, and "cd" is
	  // left alone with no suffix.
	  while (listofsd.size() > 0)
	    {
	    profstr = profstr + listofsd.get(0);
	    String sdstr = listofsd.get(0);
	    listofsd.remove(0);
	    int profcount = 1;
	    for (int i = 0; i < listofsd.size(); i++)
        {
        if (listofsd.get(i).equalsIgnoreCase(sdstr) )
          profcount++;
        }

      if (profcount > 1)
        profstr = profstr + "(" + profcount + ")";

      boolean finished = false;
      // Each pass deletes the last case-insensitive match of the current name, and the loop stops
      // once a pass finds none.
      while (!finished && listofsd.size() > 0)
        {
        finished = true;
        int pos = -1;
        for (int i = 0; i < listofsd.size(); i++)
          if (listofsd.get(i).equalsIgnoreCase(sdstr) )
            pos = i;
        if (pos >= 0)
          {
          finished = false;
          listofsd.remove(pos);
          }
        }

      // A comma goes in only while other names remain, so the text never ends with a separator.
      if (listofsd.size() > 0)
        profstr = profstr + ", ";
      }

	  int totalenrollment = 0;
	  int totalenrollmenttentative = 0;
	  int trueclasses = 0;
	  int tentativeclasses = 0;
    for (int i = 0; i < listofclasses.size(); i++)
      {
      ScheduleObject so = listofclasses.get(i);
      if (so.isTentative())
        tentativeclasses++;
      else
        trueclasses++;

      // A section's capacity is its smallest room. For example, rooms of 30 and 25 give 25. A
      // section with no rooms adds nothing to either total.
      if (so.rooms.size() > 0)
        {
        int minroomsize = so.rooms.get(0).roomcap;
        for (int j = 0; j < so.rooms.size(); j++)
          {
          if (minroomsize > so.rooms.get(j).roomcap)
            minroomsize = so.rooms.get(j).roomcap;
          }

        // The tentative total counts every section, while the firm total counts only sections that
        // are not tentative.
        totalenrollmenttentative += minroomsize;
        if (!so.isTentative())
          totalenrollment += minroomsize;
        }
	    }

    String EnrollmentText = "";
    // In the section line, the "T:" figure is the number of tentative sections alone. In the
    // enrollment line it is the total including firm sections. For example, one firm section of 25
    // and one tentative section of 40 give "1  (T: 1)" and "25  (T: 65)".
    if (tentativeclasses > 0)
      EnrollmentText += trueclasses + "  (T: " + tentativeclasses + ")";
    else
      EnrollmentText += trueclasses;
	  sectionCountLabel.setText(EnrollmentText);

	  staffLabel.setText(profstr);

	  String RoomText = "";
	  if (tentativeclasses > 0)
      RoomText += totalenrollment + "  (T: " + totalenrollmenttentative + ")";
    else
      RoomText += totalenrollment;
	  studentCountLabel.setText(RoomText);

	  String workload = thiscourse.contactHours + " / " + thiscourse.workloadHours;
	  if (thiscourse.use3PrepRule)
	    workload += "  (3 Prep Rule)";
	  creditLabel.setText("" + workload);
	  }

	public void mouseClicked(MouseEvent e)          {}
  public void mouseEntered(MouseEvent e)          {
	  setBorder(BorderFactory.createLineBorder(highlight));
      }
  public void mouseExited(MouseEvent e)           {
	  setBorder(BorderFactory.createLineBorder(nohighlight));
      }
  public void mousePressed(MouseEvent e)          {}
  public void mouseReleased(MouseEvent e)         {}
  public void mouseDragged(MouseEvent e)          {}
  /**
   * Any movement over the panel turns the border red again. This restores the highlight after
   * dragDropEnd has reset it to gray.
   */
  public void mouseMoved(MouseEvent e)            {
	  setBorder(BorderFactory.createLineBorder(highlight));
      }


  public void dragGestureRecognized(DragGestureEvent dge)
    {
    try
      {
            dragframe = true;

      // The drag payload is plain text holding the course's index in the scheduler.
      String TransStr = "Course: " + 
  	                        parent.getCourseIndex(thiscourse);
      transferable = new StringSelection(TransStr);
      dragsource.startDrag(dge,DragSource.DefaultCopyDrop, transferable, this);
      }
    catch(Exception e)
      {
            // If the drag cannot start, the flag is cleared so that later drops on this panel are
            // not ignored.
            dragframe = false;
      }
    }

  public void dragEnter(DragSourceDragEvent dsde)
    {
    }

  public void dragExit(DragSourceEvent dse)
    {
    }

  public void dragOver(DragSourceDragEvent dsde)
    {
    }

  public void dragDropEnd(DragSourceDropEvent dsde)
    {
      dragframe = false;
	  setBorder(BorderFactory.createLineBorder(nohighlight));
      // The labels are refreshed after every drag ends, whatever the outcome.
      updateCourseList();
    }

  public void dropActionChanged(DragSourceDragEvent dsde)
    {
    }

  // DropTargetListener methods

  public void dragEnter(DropTargetDragEvent dtde)
    {
    }

  public void dragExit(DropTargetEvent dte)
    {
    }

  public void dragOver(DropTargetDragEvent dtde)
    {
    }

  public void dropActionChanged(DropTargetDragEvent dtde)
    {
    }

  public void drop(DropTargetDropEvent dtde)
    {
      // A drop coming from this panel's own drag is skipped, because dragframe stays true until
      // dragDropEnd.
      if (!dragframe)
        {
        try
          {
          Transferable tr = dtde.getTransferable();
          DataFlavor[] flavors = tr.getTransferDataFlavors();

          for (int i = 0; i < flavors.length; i++)
            {
            if (flavors[i].equals(DataFlavor.stringFlavor) )
              {
              dtde.acceptDrop(DnDConstants.ACTION_COPY);
              String transferData = (String)tr.getTransferData(DataFlavor.stringFlavor);
              dtde.dropComplete(false);
              }
            }
          dtde.rejectDrop();
          }
        catch(Exception e)
          {
          // rejectDrop is wrapped again so that a failure while rejecting never leaves drop.
          try
            {
            dtde.rejectDrop();
            }
          catch(Exception exp) {}
          }
        }
    }

}
