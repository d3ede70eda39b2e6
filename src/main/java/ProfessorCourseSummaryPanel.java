/*
 * Shows one professor's name, office, workload and sorted list of scheduled sections, with one row
 * per section giving each meeting's room and time. The constructors store the scheduler and
 * professor and then build the widgets. setProfessor fills the name labels and calls
 * updateCourseList. That method pulls the professor's sections from the scheduler, sorts them,
 * rebuilds the list model and the public schedule list in the same order, and asks the scheduler
 * for the workload figures. Callers refresh the display by calling updateCourseList again after
 * the scheduler's data changes.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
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
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class ProfessorCourseSummaryPanel extends JPanel implements MouseListener,MouseMotionListener
{
	public Professor thisprof;
	public AcademicScheduler parent = null;
	private JLabel workloadDisplay = new JLabel("0");
	/**
	 * Rebuilt by each updateCourseList in display order, so index k holds the section shown in
	 * list row k.
	 */
	public ArrayList<ScheduleObject> schedule = new ArrayList<ScheduleObject>();
	private ProfessorScheduleSummaryList ClassListDisplay;
	private DefaultListModel ClassListModel;
	private JLabel namelabel;
	private JLabel officelabel;
	
	public ProfessorCourseSummaryPanel(AcademicScheduler scheduler, Professor prof,boolean highlightOnOver)
	{
		parent = scheduler;
		thisprof = prof;
		setupPanel();
	}
	public ProfessorCourseSummaryPanel(AcademicScheduler scheduler, Professor prof)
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
		NameLine.add(namelabel);
		NameLine.add(Box.createHorizontalGlue());
		NameLine.add(officelabel);
		
		JPanel WorkloadLine = new JPanel();
		WorkloadLine.setLayout(new BoxLayout(WorkloadLine,BoxLayout.X_AXIS));
		WorkloadLine.add(workloadDisplay);
		WorkloadLine.add(Box.createHorizontalGlue());
		
		ClassListModel = new DefaultListModel();
		ClassListDisplay = new ProfessorScheduleSummaryList(parent,this,ClassListModel);
		ClassListDisplay.setCellRenderer(new CourseAssignmentListEntryCellRenderer());
		ClassListDisplay.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ClassListDisplay.setBorder(BorderFactory.createLineBorder(Color.black));
		
		JScrollPane ClassListDisplaySP = new JScrollPane(ClassListDisplay);
		ClassListDisplaySP.setPreferredSize(new Dimension(300,100));
		
		this.setLayout(new BorderLayout());
		
		JPanel CenterInfo = new JPanel();
		CenterInfo.setLayout(new BoxLayout(CenterInfo,BoxLayout.Y_AXIS));
		CenterInfo.add(NameLine);
		CenterInfo.add(WorkloadLine);
		
		add(CenterInfo,BorderLayout.NORTH);
		add(ClassListDisplaySP,BorderLayout.CENTER);

		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		
		setVisible(true);
		
		// Runs last because setProfessor writes to namelabel and officelabel, which are null until
		// created above.
		setProfessor(thisprof);
	}
	public void setProfessor(Professor prof)
	{
		thisprof = prof;
		// With a null professor the labels keep their earlier text and the list is not refreshed.
		if(thisprof == null)
			return;
			
		namelabel.setText("   "+thisprof.toFormalNameString());
		officelabel.setText("   "+thisprof.OfficeBuilding+" "+thisprof.OfficeNumber+"   ");
		updateCourseList();
	}
	
	public void updateCourseList()
	{
		// Blanks the workload line and hides the list. Only a direct call reaches this branch,
		// because setProfessor returns before calling updateCourseList when the professor is null.
		if(thisprof == null)
		{
			workloadDisplay.setText("");
			ClassListDisplay.setVisible(false);
			return;
		}
		String profstr = "";
		ArrayList<ScheduleObject> listofclasses = parent.getListForProfesor(thisprof);
		schedule = new ArrayList<ScheduleObject>();
		ArrayList<String> listofsd = new ArrayList<String>();
		ClassListModel.clear();
		
		// Sorts in ascending toShortStringCourseSection order by checking all pairs: for every i
		// and j, entry i is swapped with entry j when it compares smaller. For example [B, A]: at
		// i=1, j=0, A < B, so they swap to [A, B]. The sort works in place on the list the
		// scheduler returned.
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
		
		// The list stays hidden when there are no sections and becomes visible once a row is
		// added.
		ClassListDisplay.setVisible(false);
		for(int i=0; i<listofclasses.size(); i++)
		{
			ClassListDisplay.setVisible(true);
			listofsd.add(listofclasses.get(i).toShortStringCourseSection());
			schedule.add(listofclasses.get(i));

			String CourseListEntry = listofclasses.get(i).toShortStringCourseSection();
			// rooms and times are read at the same index, so times needs an entry for every room.
			// An office room shows the professor's own office text in place of the room's.
			for(int j=0; j<listofclasses.get(i).rooms.size(); j++)
			{
				if(listofclasses.get(i).rooms.get(j).isOffice())
					CourseListEntry += " - "+thisprof.toStringOffice()+" "+listofclasses.get(i).times.get(j).toDisplayString12HR();
				else
					CourseListEntry += " - "+listofclasses.get(i).rooms.get(j).toDisplayString()+" "+listofclasses.get(i).times.get(j).toDisplayString12HR();
			}
			ClassListModel.addElement(new CourseAssignmentListEntry(CourseListEntry,listofclasses.get(i).determineClassStatus(),listofclasses.get(i).tentative));
		}
		
		// Shown rounded to five decimals, and scaled by 24 then rounded to two decimals in
		// parentheses. For example, 0.1234567 gives 0.12346 and (2.96).
		double workload = parent.CalculateWorkload(thisprof);
		double workloadhrs = workload*24.0;
		workload = Math.round(workload*100000.0)/100000.0;
		workloadhrs = Math.round(workloadhrs*100.0)/100.0;
		String WorkloadDisplayString = "   Workload:  "+workload+"  ("+workloadhrs+")";
		// The tentative figure is appended, with the same rounding, only when the scheduler
		// reports tentative sections for this professor.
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
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseDragged(MouseEvent e) {}
	public void mouseMoved(MouseEvent e) {}
}
