/*
 * Builds an options panel with checkboxes for tentative courses and office hours above a group of
 * three mutually exclusive professor name styles. The controls are public fields and no listeners
 * are attached, so the panel only holds the choices for code that reads those fields.
 */
import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ScheduleByProfessorOptionsPanel extends JPanel
{

    private AcademicScheduler parent = null;
    public ClassLoader cl = this.getClass().getClassLoader();
    public JPanel thisFrame = this;
    public JCheckBox includeTentativeCourses = new JCheckBox("Include Tentative Courses", false);
    public JCheckBox includeOfficeHours = new JCheckBox("Include Office Hours", false);
    public JRadioButton useLastName;
    public JRadioButton useFullName;
    public JRadioButton useFormalName;

    public ScheduleByProfessorOptionsPanel(AcademicScheduler p)
    {
        super();
        parent = p;
        setupPanel();
    }

    private void setupPanel()
    {
        JPanel itemIncludes = new JPanel();
        itemIncludes.setLayout(new BoxLayout(itemIncludes, BoxLayout.Y_AXIS));
        itemIncludes.add(includeTentativeCourses);
        itemIncludes.add(includeOfficeHours);
        itemIncludes.setBorder(BorderFactory.createTitledBorder(" Include "));

        // Full Name starts selected; the ButtonGroup then keeps exactly one of the three styles
        // chosen as the user clicks.
        useLastName = new JRadioButton("Use Last Name", false);
        useFullName = new JRadioButton("Use Full Name", true);
        useFormalName = new JRadioButton("Use Formal Name", false);
        ButtonGroup nameGroup = new ButtonGroup();
        nameGroup.add(useLastName);
        nameGroup.add(useFullName);
        nameGroup.add(useFormalName);

        JPanel NamePanelLines = new JPanel();
        NamePanelLines.setLayout(new BoxLayout(NamePanelLines, BoxLayout.Y_AXIS));
        NamePanelLines.add(useLastName);
        NamePanelLines.add(useFullName);
        NamePanelLines.add(useFormalName);
        NamePanelLines.setBorder(BorderFactory.createTitledBorder(" Professor Name Style "));

        // The include checkboxes sit along the top, and the name styles fill the remaining space
        // below them.
        setLayout(new BorderLayout());
        add(NamePanelLines, BorderLayout.CENTER);
        add(itemIncludes, BorderLayout.NORTH);

    }
}
