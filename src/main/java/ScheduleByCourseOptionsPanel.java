/*
 * Builds an options panel with a checkbox for including tentative courses above a group of four
 * mutually exclusive professor name styles. The controls are public fields and the panel attaches
 * no listeners to them, so it only holds the choices until other code reads those fields.
 */
import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ScheduleByCourseOptionsPanel extends JPanel
{

    private AcademicScheduler parent = null;
    public ClassLoader cl = this.getClass().getClassLoader();
    public JPanel thisFrame = this;
    public JCheckBox includeTentativeCourses = new JCheckBox("Include Tentative Courses", false);
    public JRadioButton useLastName;
    public JRadioButton useFullName;
    public JRadioButton useFormalName;
    public JRadioButton useShortDesignation;

    public ScheduleByCourseOptionsPanel(AcademicScheduler p)
    {
        super();
        parent = p;
        setupPanel();
    }

    /**
     * The ButtonGroup keeps at most one name style selected. Short Designation starts selected and
     * is listed first, even though it is added to the group last.
     */
    private void setupPanel()
    {
        JPanel itemIncludes = new JPanel();
        itemIncludes.setLayout(new BoxLayout(itemIncludes, BoxLayout.Y_AXIS));
        itemIncludes.add(includeTentativeCourses);
        itemIncludes.setBorder(BorderFactory.createTitledBorder(" Include "));

        useLastName = new JRadioButton("Use Last Name", false);
        useFullName = new JRadioButton("Use Full Name", false);
        useFormalName = new JRadioButton("Use Formal Name", false);
        useShortDesignation = new JRadioButton("Use Short Designation", true);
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

        // The include options sit along the top, and the name styles fill the remaining space
        // below them.
        setLayout(new BorderLayout());
        add(NamePanelLines, BorderLayout.CENTER);
        add(itemIncludes, BorderLayout.NORTH);

    }
}
