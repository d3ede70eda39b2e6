/*
 * Edits a working list of courses through a toolbar, a single-selection list and modal dialogs.
 * The constructor fills the courses list with clone() of each of the scheduler's courses, sorts it
 * by display string and mirrors it into the list model. Each action, whether a toolbar button or a
 * double-click that routes to edit, goes through processCourseInput for the dialog and validation.
 * It then calls updateCourses, which sorts again and rebuilds the model. Rebuilding the model from
 * the sorted list keeps each list row's index equal to its index in courses, and onEdit and
 * onDelete depend on that.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;

public class CourseEditorPanel
extends JPanel
implements MouseListener
{
  private AcademicScheduler parent = null;

  public ClassLoader cl = this.getClass().getClassLoader();

  private JList CourseDisplay;
  private DefaultListModel CourseModel;
  
  private JToolBar MainTools;
  
  /**
   * The working copy that the list displays. Row i of the JList is always courses.get(i) after
   * sorting.
   */
  public ArrayList<Course> courses = new ArrayList<Course>();

	public CourseEditorPanel(AcademicScheduler p)
	  {
	  parent = p;
	  setupPanel();
	  }

	private void setupPanel()
	  {
	  CourseModel = new DefaultListModel();
	  CourseDisplay = new JList(CourseModel);
	  CourseDisplay.addMouseListener(this);
	  CourseDisplay.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	  JScrollPane CourseScrollPane = new JScrollPane(CourseDisplay);
	  CourseScrollPane.setPreferredSize(new Dimension(300, 300));
	  
	  createToolBar();
	  
    JPanel ToolLine = new JPanel();
    ToolLine.setLayout(new BoxLayout(ToolLine, BoxLayout.X_AXIS));
  
    ToolLine.add(MainTools);
	    
	  setLayout(new BorderLayout());
	  add(ToolLine, BorderLayout.NORTH);
	  add(CourseScrollPane, BorderLayout.CENTER);
	  
	  // courses starts empty, so after this loop it has the same size as parent.courses, which
	  // lets the next loop use that bound.
	  for (int i = 0; i < parent.courses.size(); i++)
	    courses.add(parent.courses.get(i).clone());
	  sortCourses();
	  for (int i = 0; i < parent.courses.size(); i++)
	    CourseModel.addElement(courses.get(i).toDisplayString());
	  }

	private void createToolBar()
    {
    MainTools = new JToolBar("Timeslot Tools");
    MainTools.setFloatable(false);
    
		ToolbarButton NewTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/FileNewImage.GIF")), "Input a New Course", 25, 25);
    NewTimeTool.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							onNew();
						}
					}
				);	    

		ToolbarButton EditTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/EditImage.GIF")), "Edit Course Information", 25, 25);
    EditTimeTool.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							onEdit();
						}
					}
				);	    

		ToolbarButton DeleteTimeTool = new ToolbarButton(new ImageIcon(cl.getResource("images/RemoveImage.GIF")), "Delete Course", 25, 25);
    DeleteTimeTool.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							onDelete();
						}
					}
				);	    

    MainTools.add(NewTimeTool);
    MainTools.add(EditTimeTool);
    MainTools.add(DeleteTimeTool);
    }

	/**
	 * Bubble sort in ascending order by display string, using case-sensitive String.compareTo.
	 * Pass i moves the largest remaining entry to position size - i, so the inner bound shrinks
	 * each pass. For example, ["B","A","C"] becomes ["A","B","C"] after one swap in the first
	 * pass. Entries are swapped only on a strict less-than, so equal strings keep their order.
	 */
	private void sortCourses()
  	  {
  	  for (int i = 1; i < courses.size(); i++)
  	    {
  	    for (int j = 0; j < courses.size() - i; j++)
    	    {
    	    if (courses.get(j+1).toDisplayString().compareTo(courses.get(j).toDisplayString()) < 0)
    	      {
    	      Course temp = courses.get(j+1);
    	      courses.set(j+1, courses.get(j));
    	      courses.set(j, temp);
    	      }
  	      }
  	    }
  	  }	

  private void updateCourses()
    {
    // The model is cleared and the list is sorted again on each change, because a new or edited
    // display string can move the course to another row.
    CourseModel.clear();
    sortCourses();
    for (int i = 0; i < courses.size(); i++)
      {
      CourseModel.addElement(courses.get(i).toDisplayString());
      }
    }
  
  private void onNew()
    {
    // A null result means the user cancelled, so nothing is added.
    Course tempcourse = processCourseInput(true, -1);
    if (tempcourse != null)
      {
      courses.add(tempcourse);

      updateCourses();
      }
    }

  private void onEdit()
    {
    int pos = CourseDisplay.getSelectedIndex();
    if (pos >= 0)
      {
      // When editing, processCourseInput updates courses.get(pos) in place and returns that same
      // object.
      Course tempcourse = processCourseInput(false, pos);
      if (tempcourse != null)
        {
        courses.get(pos).update(tempcourse);

        updateCourses();
        }
      }
    }

  private void onDelete()
    {
    int pos = CourseDisplay.getSelectedIndex();
    if (pos >= 0)
      {
      int resp = JOptionPane.showConfirmDialog(this,
                        "This will remove the course " + courses.get(pos).toDisplayString() + ".\n" +
                        "Do you wish to remove the course?",
                        "Remove Course", 
                        JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.QUESTION_MESSAGE);           
  
      // The dialog offers OK/Cancel, and JOptionPane.OK_OPTION and YES_OPTION have the same value,
      // so pressing OK passes this test.
      if (resp == JOptionPane.YES_OPTION)
        {
        courses.remove(pos);

        updateCourses();
        }
      }
    }

  /**
   * Shows the dialog again and again until the input validates or the user cancels. The same
   * CourseInputPanel is reused, so the user's entries stay filled in on each retry. A new course
   * comes back as a fresh Course that the caller must add. An edit changes courses.get(pos) and
   * returns that object. A cancel returns null.
   */
  public Course processCourseInput(boolean newcourse, int pos)
    {
    String title = "";
    if (newcourse)    
      title = "Input a New Course";
    else
      title = "Edit Course Information";
      
    String dc = "";
    String cn = "";
    String t = "";
    
    // These defaults are only placeholders, because processCourse becomes true only after every
    // value has been read from the dialog.
    int ch = 3;
    int wh = 3;
    boolean isL = false;
    boolean p3 = false;
    boolean fch = true;
    boolean iwl = true;
    boolean hst = false;

    boolean processCourse = false;
    boolean courseOK = false;
    
    CourseInputPanel courseInput;
    if (newcourse)
      courseInput = new CourseInputPanel();
    else
      courseInput = new CourseInputPanel(courses.get(pos));
    while (!courseOK)
      {
      int resp = JOptionPane.showConfirmDialog(this, 
                                               courseInput, 
                                               title, 
                                               JOptionPane.OK_CANCEL_OPTION,
                                               JOptionPane.QUESTION_MESSAGE);                           
      if (resp == JOptionPane.YES_OPTION)
        {
        boolean errorFound = false;        
        
        dc = courseInput.DeptCodeInput.getText().trim().toUpperCase();
        cn = courseInput.NumberInput.getText().trim();
        t = courseInput.TitleInput.getText().trim();
       
        // The spinners must hold Integer values, or this cast fails.
        ch = ((Integer)(courseInput.ContactHoursSpin.getValue())).intValue();
        wh = ((Integer)(courseInput.WorkloadHoursSpin.getValue())).intValue();
        isL = courseInput.isLabSelect.isSelected();
        p3 = courseInput.use3PrepRuleSelect.isSelected();
        fch = courseInput.contactHourSelect.isSelected();
        iwl = courseInput.workloadSelect.isSelected();
        hst = courseInput.subtitleSelect.isSelected();

        // Only the first failing check shows a message each round, because every later check first
        // tests errorFound.
        if (dc.length() == 0)
          {
          JOptionPane.showMessageDialog(this,
                                        "There must be a department code.",
                                        "Department Code Error",
                                        JOptionPane.WARNING_MESSAGE);
          errorFound = true;
          }

        if (!errorFound && cn.length() == 0)
          {
          JOptionPane.showMessageDialog(this,
                                        "There must be a course number.",
                                        "Course Number Error",
                                        JOptionPane.WARNING_MESSAGE);
          errorFound = true;                
          }
        
        if (!errorFound && t.length() == 0)
          {
          JOptionPane.showMessageDialog(this,
                                        "There must be a course title.",
                                        "Course Title Error",
                                        JOptionPane.WARNING_MESSAGE);
          errorFound = true;                
          }
        
        // Check to make sure that we don't already have one with this name
        Course testcourse = new Course(dc, cn, t, ch, wh, isL, p3, fch, iwl, hst); // Test ONLY
        boolean oktogo = false;
        // A duplicate is any course for which Course.equal is true against the test course. When
        // editing, the course at pos is skipped so that it cannot clash with itself.
        if (newcourse)
          {
          oktogo = true;
          for (int i = 0; i < courses.size(); i++)
            {
            if (Course.equal(courses.get(i), testcourse))
              oktogo = false;
            }
          }
        else
          {
          oktogo = true;
          for (int i = 0; i < courses.size(); i++)
            {
            if (i != pos)
              {
              if (Course.equal(courses.get(i), testcourse))
                oktogo = false;
              }
            }        
          }
        // The duplicate test always runs, but its warning appears only if the earlier field checks
        // passed.
        if (!errorFound && !oktogo)
          {
          String message = "This course duplicates one already in the course list. \n";
          message += "The department code and course number must not match \n";
          message += "any course currently in the course list.";
          JOptionPane.showMessageDialog(this,
                                        message,
                                        "Course Duplication",
                                        JOptionPane.WARNING_MESSAGE);
          errorFound = true;                
          }
          
        
        if (!errorFound)
          {
          courseOK = true;
          processCourse = true;
          }
        }
      else
        {
        // A cancel ends the loop without processing the course
        courseOK = true;
        }          
      }
      
    if (processCourse)
      {
      if (newcourse)
        return new Course(dc, cn, t, ch, wh, isL, p3, fch, iwl, hst);
      else
        {
        // The existing Course object is changed in place, so other references to it see the new
        // values.
        courses.get(pos).updateAll(dc, cn, t, ch, wh, isL, p3, fch, iwl, hst);
        return courses.get(pos);
        }
      }
    
    return null;
    }  
  
	public void mouseClicked(MouseEvent e)
	  {
	  if (e.getSource() == CourseDisplay)
	    {
	    // A left double-click on the list acts like the Edit button on the row under the
	    // selection.
	    if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1)
  	    {
  	    onEdit();
  	    }
	    }
	  }
  public void mouseEntered(MouseEvent e){}
  public void mouseExited(MouseEvent e){}
  public void mousePressed(MouseEvent e){}
  public void mouseReleased(MouseEvent e){}
  

}
