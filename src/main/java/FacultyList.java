/*
 * Builds an internal window with a split pane: courses on the left and faculty on the right, each
 * shown as a vertical stack of display panels built from the lists held by the AcademicScheduler
 * passed in. The constructor runs the setup, which lays out both scrollable sides and then fills
 * them through updateCourseAndProfessorList. UpdateCourseList and UpdateProfessorList throw away
 * every panel and rebuild it from the scheduler's current lists. The update method only asks the
 * existing panels to refresh, so entries added to or removed from the scheduler's lists appear
 * only after a rebuild.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BoxLayout;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class FacultyList extends JInternalFrame implements InternalFrameListener,
MouseListener {

/**
 * Set to the system clipboard, or to null when no display is available and HeadlessException is
 * thrown.
 */
private Clipboard clipboard;
public ClassLoader cl = this.getClass().getClassLoader();
private FacultyList thisframe = this;
/**
 * Scheduler whose faculty and courses lists the rebuild methods read; it is set once, in the
 * constructor.
 */
private AcademicScheduler parent = null;
private JPanel facultyDisplay;
private JPanel courseDisplay;
/**
 * Column holding one CourseDisplayPanel per course; it is replaced on each UpdateCourseList and
 * walked by update.
 */
private JPanel CorLst;
private JPanel FacLst;


public FacultyList(AcademicScheduler as){
	super();
	parent = as;
	FacultyListSetup();
}




public void FacultyListSetup(){
	setTitle("Course Assignments");
	// Together with setClosable(false) below, the frame shows no close button and ignores close
	// requests.
	setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
	this.setFrameIcon(null);

	// Enable resizing, maximize / iconify (minimize) button; no close button.
	setResizable(true);
	setClosable(false);
	setMaximizable(true);
	setIconifiable(true);
	addInternalFrameListener(this);
	

	facultyDisplay = new JPanel();
	facultyDisplay.addMouseListener(this);
	JScrollPane FacultyListScrollPane = new JScrollPane(
										facultyDisplay);
	JPanel FacultyListSide = new JPanel();
	FacultyListSide.setLayout(new BorderLayout());
	
	FacultyListSide.add(FacultyListScrollPane,BorderLayout.CENTER);

	FacultyListScrollPane.setWheelScrollingEnabled(true);
	// Makes one wheel or arrow step scroll twice the scroll bar's block increment.
	FacultyListScrollPane.getVerticalScrollBar().
		setUnitIncrement(2*(FacultyListScrollPane.getVerticalScrollBar().getBlockIncrement()));
	
	courseDisplay = new JPanel();
	courseDisplay.addMouseListener(this);
	JScrollPane CourseListScrollPane = new JScrollPane(
			courseDisplay);
	JPanel CourseListSide = new JPanel();
	CourseListSide.setLayout(new BorderLayout());
	
	CourseListSide.add(CourseListScrollPane,BorderLayout.CENTER);

	CourseListScrollPane.setWheelScrollingEnabled(true);
	CourseListScrollPane.getVerticalScrollBar().
			setUnitIncrement(2*(CourseListScrollPane.getVerticalScrollBar().getBlockIncrement()));
	
	JSplitPane wholePane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
	wholePane.setRightComponent(FacultyListSide);
	wholePane.setLeftComponent(CourseListSide);
	// The divider starts 250 pixels from the left edge, which sets the starting width of the
	// course side.
	wholePane.setDividerLocation(250);
	getContentPane().add(wholePane);
	
	// Deal with clipboard access.
	try {
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		clipboard = toolkit.getSystemClipboard();
	} catch (HeadlessException hex) {
		clipboard = null;
	}
	updateCourseAndProfessorList();
}

public void UpdateProfessorList(){
	facultyDisplay.removeAll();
	// Placing the list at NORTH of a BorderLayout keeps the stacked panels at their preferred
	// height at the top instead of stretching them to fill the view.
	facultyDisplay.setLayout(new BorderLayout());
	FacLst = new JPanel();
	FacLst.setLayout( new BoxLayout(FacLst, BoxLayout.Y_AXIS) );
	for(int i = 0; i < parent.faculty.size(); i++){
		ProfessorDisplayPanel pdp = new ProfessorDisplayPanel(parent,parent.faculty.get(i));
		FacLst.add(pdp);
		pdp.updateCourseList();
	}
	facultyDisplay.add(FacLst,BorderLayout.NORTH);
	
	facultyDisplay.updateUI();
	facultyDisplay.validate();
}

public void UpdateCourseList(){
	courseDisplay.removeAll();
	courseDisplay.setLayout(new BorderLayout());
	CorLst = new JPanel();
	CorLst.setLayout( new BoxLayout(CorLst, BoxLayout.Y_AXIS) );
	for(int i = 0; i < parent.courses.size(); i++){
		// Course panels also receive this frame, unlike professor panels.
		CourseDisplayPanel cdp = new CourseDisplayPanel(parent,thisframe,parent.courses.get(i));
		CorLst.add(cdp);
		cdp.updateCourseList();
	}
	courseDisplay.add(CorLst,BorderLayout.NORTH);
	courseDisplay.updateUI();
	courseDisplay.validate();
}

/**
 * Refreshes the existing panels without rebuilding them. The setup builds CorLst and FacLst first.
 */
public void update(){
	// Only CourseDisplayPanel children are refreshed; the instanceof check skips any other
	// component.
	Component[] coursePanels = CorLst.getComponents();
	for(int i = 0; i < coursePanels.length; i++)
		if(coursePanels[i] instanceof CourseDisplayPanel)
			((CourseDisplayPanel)coursePanels[i]).updateCourseList();
	Component[] profPanels = FacLst.getComponents();
	for(int i = 0; i < profPanels.length; i++)
		if(profPanels[i] instanceof ProfessorDisplayPanel)
			((ProfessorDisplayPanel)profPanels[i]).updateCourseList();
}

/**
 * Runs both full rebuilds; setup calls this as its last step.
 */
public void updateCourseAndProfessorList(){
	UpdateCourseList();
	UpdateProfessorList();
}


/**
 * The mouse and internal-frame callbacks take no action; setup registers the frame itself as the
 * listener.
 */
@Override
public void mouseClicked(MouseEvent e) {

}



@Override
public void mouseEntered(MouseEvent e) {
	
}

@Override
public void mouseExited(MouseEvent e) {
	
}

@Override
public void mousePressed(MouseEvent e) {
	
}

@Override
public void mouseReleased(MouseEvent e) {
	
}

@Override
public void internalFrameActivated(InternalFrameEvent e) {
	
}

@Override
public void internalFrameClosed(InternalFrameEvent e) {
	
}

@Override
public void internalFrameClosing(InternalFrameEvent e) {
	
}

@Override
public void internalFrameDeactivated(InternalFrameEvent e) {
	
}

@Override
public void internalFrameDeiconified(InternalFrameEvent e) {
	
}

@Override
public void internalFrameIconified(InternalFrameEvent e) {
	
}

@Override
public void internalFrameOpened(InternalFrameEvent e) {
	
}
}
