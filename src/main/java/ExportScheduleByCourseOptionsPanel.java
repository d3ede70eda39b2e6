/*
 * Builds a Swing options panel for the schedule-by-course export. It offers a checkbox for
 * tentative courses, a choice of professor name style and a choice of tab or comma separator,
 * which are the three settings the report generator decodes from its sub-type. The controls are
 * public fields so that other code can read what the user selected. Radio buttons sit in button
 * groups, so each group has one selection at a time, starting at short designation and tab.
 */
import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ExportScheduleByCourseOptionsPanel extends JPanel {

	private AcademicScheduler parent = null;
	public ClassLoader cl = this.getClass().getClassLoader();
	public JPanel thisFrame = this;
	/**
	 * Unchecked at first, so tentative courses are left out unless the user opts in.
	 */
	public JCheckBox includeTentativeCourses = new JCheckBox("Include Tentative Courses", false);
	public JRadioButton useLastName;
	public JRadioButton useFullName;
	public JRadioButton useFormalName;
	public JRadioButton useShortDesignation;
	public JRadioButton CSV;
	public JRadioButton TSV;
	
	/**
	 * setupPanel must run here because the radio button fields stay null until it creates them.
	 */
	public ExportScheduleByCourseOptionsPanel (AcademicScheduler scheduler){
		parent = scheduler;
		setupPanel();
	}
	
	private void setupPanel(){
		JPanel itemIncludes = new JPanel();
		itemIncludes.setLayout(new BoxLayout(itemIncludes, BoxLayout.Y_AXIS));
		itemIncludes.add(includeTentativeCourses);
		itemIncludes.setBorder(BorderFactory.createTitledBorder(" Include "));
		useLastName  = new JRadioButton("Use Last Name", false);
		useFullName  = new JRadioButton("Use Full Name", false);
		useFormalName  = new JRadioButton("Use Formal Name", false);
		useShortDesignation  = new JRadioButton("Use Short Designation", true);
		// Grouping makes the name choices exclusive; short designation is the only one created
		// selected.
		ButtonGroup nameGroup = new ButtonGroup();
		nameGroup.add(useLastName);
		nameGroup.add(useFullName);
		nameGroup.add(useFormalName);
		nameGroup.add(useShortDesignation);
		JPanel NamePanelLines = new JPanel();
		NamePanelLines.setLayout(new BoxLayout(NamePanelLines, BoxLayout.Y_AXIS));
		NamePanelLines.add(useShortDesignation);
		NamePanelLines.add(useLastName);
		NamePanelLines.add(useFullName);
		NamePanelLines.add(useFormalName);
		NamePanelLines.setBorder(BorderFactory.createTitledBorder(" Professor Name Style "));		
		TSV = new JRadioButton("Tab", true);
		CSV = new JRadioButton("Comma", false);
		ButtonGroup sepGroup = new ButtonGroup();
		sepGroup.add(TSV);
		sepGroup.add(CSV);
		JPanel SepPanelLines = new JPanel();
		SepPanelLines.setLayout(new BoxLayout(SepPanelLines, BoxLayout.Y_AXIS));
		SepPanelLines.add(TSV);
		SepPanelLines.add(CSV);
		SepPanelLines.setBorder(BorderFactory.createTitledBorder(" Separator "));
		// Name styles go in the center, the include box at the top and the separator choice at the
		// bottom.
		this.setLayout(new BorderLayout());
		this.add(NamePanelLines, BorderLayout.CENTER);
		this.add(itemIncludes, BorderLayout.NORTH);
		this.add(SepPanelLines, BorderLayout.SOUTH);
	}

}
