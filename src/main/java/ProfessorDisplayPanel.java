/*
 * Shows a professor's name, office, workload and sorted section list inside a bordered panel that
 * accepts drag-and-drop. setProfessor and updateCourseList fill the display much as the summary
 * panel does: the scheduler's sections for the professor are sorted by short course-section string
 * and mirrored into the list model and the public schedule list. Dropping a string of the form
 * "Course:<number>" on the panel asks the scheduler to create a scheduled course for this
 * professor, then refreshes this list and the scheduler's course linker window. Mouse and
 * drop-target events switch the border between a gray resting color and a red highlight.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

public class ProfessorDisplayPanel extends JPanel implements MouseListener,MouseMotionListener, DragSourceListener, DragGestureListener,DropTargetListener
{
	public Professor thisprof;
	/**
	 * Gray is the resting border; red is used while the pointer or a drag is over the panel, but
	 * only when HighlightOnOver is set.
	 */
	public Color nohighlight = new Color(0.75f,0.75f,0.75f);
	public Color highlight = new Color(1.0f,0.0f,0.0f);
	public AcademicScheduler parent = null;
	private JLabel workloadDisplay = new JLabel("0");
	/**
	 * drop acts only while this is false; dragDropEnd sets it back to false.
	 */
	private boolean dragframe = false;
	private DragSource dragsource = new DragSource();
	/**
	 * Field initializers register the panel as a copy-action drag source and as a drop target
	 * before the constructor body runs. dragGestureRecognized is empty, so a recognized gesture
	 * starts no drag from here.
	 */
	private DragGestureRecognizer dgr = dragsource.createDefaultDragGestureRecognizer( this,DnDConstants.ACTION_COPY,this);
	private DropTarget droptarget = new DropTarget(this,this);
	public ArrayList<ScheduleObject> schedule = new ArrayList<ScheduleObject>();
	private ProfessorScheduleJList ClassListDisplay;
	private DefaultListModel ClassListModel;
	private JLabel namelabel;
	private JLabel officelabel;
	/**
	 * The two-argument constructor leaves this at true.
	 */
	public boolean HighlightOnOver = true;
	
	public ProfessorDisplayPanel(AcademicScheduler scheduler, Professor prof,boolean highlightOnOver)
	{
		parent = scheduler;
		thisprof = prof;
		HighlightOnOver = highlightOnOver;
		setupPanel();
	}
	public ProfessorDisplayPanel(AcademicScheduler scheduler, Professor prof)
	{
		parent = scheduler;
		thisprof = prof;
		setupPanel();
	}
	
	private void setupPanel()
	{
		JPanel NameLine = new JPanel();
		NameLine.setLayout(new BoxLayout(NameLine,BoxLayout.X_AXIS));
		namelabel = new JLabel("   Name");
		officelabel = new JLabel();
		Font NameLineFont = new Font("Dialog",Font.BOLD,16);
		namelabel.setFont(NameLineFont);
		officelabel.setFont(NameLineFont);
		NameLine.add(namelabel);
		NameLine.add(Box.createHorizontalGlue());
		NameLine.add(officelabel);
		
		JPanel WorkloadLine = new JPanel();
		WorkloadLine.setLayout(new BoxLayout(WorkloadLine,BoxLayout.X_AXIS));
		WorkloadLine.add(workloadDisplay);
		WorkloadLine.add(Box.createHorizontalGlue());
		
		ClassListModel = new DefaultListModel();
		ClassListDisplay = new ProfessorScheduleJList(parent,this,ClassListModel);
		ClassListDisplay.setCellRenderer(new CourseAssignmentListEntryCellRenderer());
		ClassListDisplay.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ClassListDisplay.setBorder(BorderFactory.createLineBorder(Color.black));
		
		this.setLayout(new BorderLayout());
		this.add(NameLine,BorderLayout.NORTH);
		
		JPanel CenterInfo = new JPanel();
		CenterInfo.setLayout(new BoxLayout(CenterInfo,BoxLayout.Y_AXIS));
		CenterInfo.add(WorkloadLine);
		add(CenterInfo,BorderLayout.CENTER);
		
		// The list sits directly in the south region with no scroll pane, so it takes its
		// preferred height of one row per section.
		this.add(ClassListDisplay,BorderLayout.SOUTH);

		setBorder(BorderFactory.createLineBorder(nohighlight));
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		
		setVisible(true);
		
		// Must come after the labels and list model are created, because setProfessor and
		// updateCourseList write to them.
		setProfessor(thisprof);
	}
	public void setProfessor(Professor prof)
	{
		thisprof = prof;
		// A null professor leaves the labels and list as they were.
		if(thisprof == null)
			return;
			
		namelabel.setText("  "+thisprof.toFormalNameString());
		officelabel.setText("   "+thisprof.OfficeBuilding+" "+thisprof.OfficeNumber+"   ");
		updateCourseList();
	}
	
	public void updateCourseList()
	{
		// Unlike the summary panel, this panel does not hide the list when the professor is null.
		if(thisprof == null)
		{
			workloadDisplay.setText("");
			return;
		}
		String profstr = "";
		ArrayList<ScheduleObject> listofclasses = parent.getListForProfesor(thisprof);
		schedule = new ArrayList<ScheduleObject>();
		ArrayList<String> listofsd = new ArrayList<String>();
		ClassListModel.clear();
		
		// Sorts in ascending short course-section order by swapping entry i with entry j whenever
		// i compares smaller, across all pairs, in place.
		for(int i=0; i<listofclasses.size(); i++)
		{
			for(int j=0; j<listofclasses.size(); j++)
			{
				if(listofclasses.get(i).toShortStringCourseSection().compareTo(listofclasses.get(j).toShortStringCourseSection()) < 0)
				{
					ScheduleObject temp = listofclasses.get(i);
					listofclasses.set(i,listofclasses.get(j));
					listofclasses.set(j,temp);
				}
			}
		}
		
		for(int i=0; i<listofclasses.size(); i++)
		{
			listofsd.add(listofclasses.get(i).toShortStringCourseSection());
			schedule.add(listofclasses.get(i));

			String CourseListEntry = listofclasses.get(i).toShortStringCourseSection();
			// Room j is paired with times j. An office room displays the professor's office text.
			for(int j=0; j<listofclasses.get(i).rooms.size(); j++)
			{
				if(listofclasses.get(i).rooms.get(j).isOffice())
					CourseListEntry += " - "+thisprof.toStringOffice()+" "+listofclasses.get(i).times.get(j).toDisplayString12HR();
				else
					CourseListEntry += " - "+listofclasses.get(i).rooms.get(j).toDisplayString()+" "+listofclasses.get(i).times.get(j).toDisplayString12HR();
			}
			ClassListModel.addElement(new CourseAssignmentListEntry(CourseListEntry,listofclasses.get(i).determineClassStatus(),listofclasses.get(i).tentative));
		}



		
		// Rounded as in the summary panel. For example, 0.25 is shown as 0.25 and 0.25 times 24 as
		// (6.0).
		double workload = parent.CalculateWorkload(thisprof);
		double workloadhrs = workload*24.0;
		workload = Math.round(workload*100000.0)/100000.0;
		workloadhrs = Math.round(workloadhrs*100.0)/100.0;
		String WorkloadDisplayString = "   Workload:  "+workload+"  ("+workloadhrs+")";
		if(parent.ProfessorHasTentativeClasses(thisprof))
		{
			double workloadwt = parent.CalculateWorkloadWithTentative(thisprof);
			double workloadhrswt = workloadwt*24.0;
			workloadwt = Math.round(workloadwt*100000.0)/100000.0;
			workloadhrswt = Math.round(workloadhrswt*100.0)/100.0;
			WorkloadDisplayString += " / Tentative:  "+workloadwt+"  ("+workloadhrswt+")";
		}
		workloadDisplay.setText(WorkloadDisplayString);
	}

	
	public void mouseClicked(MouseEvent e) {}

	/**
	 * Highlights only when HighlightOnOver is set; mouseExited always restores gray, so a panel
	 * with highlighting off stays gray.
	 */
	public void mouseEntered(MouseEvent e)
	{
		if(HighlightOnOver)
			setBorder(BorderFactory.createLineBorder(highlight));
	}
	public void mouseExited(MouseEvent e)
	{
		setBorder(BorderFactory.createLineBorder(nohighlight));
	}

	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseDragged(MouseEvent e) {}
	public void mouseMoved(MouseEvent e) {}
	
	public void dragGestureRecognized( DragGestureEvent dge )
	{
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
	/**
	 * Clears dragframe and restores the resting border once a drag from this panel ends.
	 */
	public void dragDropEnd(DragSourceDropEvent dsde)
	{
		dragframe = false;
    	setBorder(BorderFactory.createLineBorder(nohighlight));
	}
	public void dropActionChanged(DragSourceDragEvent dsde)
	{
	}
	
	public void dragEnter(DropTargetDragEvent dtde)
	{
		if(HighlightOnOver)
			setBorder(BorderFactory.createLineBorder(highlight));
	}
	public void dragExit(DropTargetEvent dte)
	{
		setBorder(BorderFactory.createLineBorder(nohighlight));
	}
	/**
	 * Resets the highlight on every drag-over event, so the border stays red for as long as a drag
	 * hovers here.
	 */
	public void dragOver(DropTargetDragEvent dtde)
	{
		if(HighlightOnOver)
			setBorder(BorderFactory.createLineBorder(highlight));
	}
	public void dropActionChanged(DropTargetDragEvent dtde)
	{
	}
	public void drop(DropTargetDropEvent dtde)
	{
		// Looks through the offered flavors and accepts a copy for each string flavor before
		// reading the text.
		if(!dragframe)
		{
			try
			{
				Transferable tr = dtde.getTransferable();
				DataFlavor[] flavors = tr.getTransferDataFlavors();
				for (int i = 0; i < flavors.length; i++)
				{
					if (flavors[i].equals(DataFlavor.stringFlavor))
					{
						dtde.acceptDrop(DnDConstants.ACTION_COPY);
						String cs = (String) tr.getTransferData(DataFlavor.stringFlavor);
						// The professor's index in the scheduler is passed to
						// createScheduledCourse together with the course number.
						int profnum = parent.getProfessorIndex(thisprof);
						int coursenum = -1;
						// For example, "Course: 12" becomes " 12" after the first seven characters
						// are dropped, then "12" after trimming, then 12. A string without this
						// prefix leaves coursenum at -1, and nothing is created.
						if(cs.startsWith("Course:"))
						{
							String numstr = cs.substring(7).trim();
							coursenum = Integer.parseInt(numstr);
							parent.createScheduledCourse(profnum,coursenum);
							updateCourseList();
							parent.updateCourseLinkerWindow();
						}
						// Reports success only for a parsed number of zero or more. A non-course
						// string therefore completes as failed after being accepted.
						dtde.dropComplete(coursenum >= 0);
					}
				}
				dtde.rejectDrop();
			}
			catch (Exception e)
			{
				try
				{
					dtde.rejectDrop();
				}
				catch (Exception e1)
				{
				}
			}
		}
	}
}
