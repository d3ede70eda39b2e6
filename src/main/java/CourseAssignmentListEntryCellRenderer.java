/*
 * Draws each CourseAssignmentListEntry in a JList as a label showing its coloured icon and title.
 * Tentative entries use bold italic dark-blue text and others bold black, and selected cells get a
 * light blue background with a blue border. The same label is returned for every cell, so each
 * call resets the font, colours, icon and border.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class CourseAssignmentListEntryCellRenderer extends JLabel implements ListCellRenderer
{

  private static final Color HIGHLIGHT_COLOR = new Color(0.90f, 0.90f, 1.0f);
  private static final Color HIGHLIGHT_COLOR_BORDER = new Color(0.25f, 0.25f, 0.80f);


  public CourseAssignmentListEntryCellRenderer()
  {
    // A JLabel paints no background unless it is opaque, so without this the selection colour
    // would not show.
    setOpaque(true);
    setIconTextGap(12);
  }

  public Component getListCellRendererComponent(JList list, Object value,
      int index, boolean isSelected, boolean cellHasFocus)
  {
    // Values in the list must be CourseAssignmentListEntry; anything else throws
    // ClassCastException.
    CourseAssignmentListEntry entry = (CourseAssignmentListEntry) value;
    setText(entry.getTitle());

    if (entry.getTentative())
    {
      setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
      setForeground(new Color(0.0f, 0.0f, 0.5f));
    }
    else
    {
      setFont(new Font("Dialog", Font.BOLD, 12));
      setForeground(Color.black);
    }

    setIcon(entry.getImage());
    if (isSelected)
    {
      setBackground(HIGHLIGHT_COLOR);
      setBorder(BorderFactory.createLineBorder(HIGHLIGHT_COLOR_BORDER));
    }
    else
    {
      setBackground(Color.white);
      // A white one-pixel border keeps unselected cells the same size as selected ones.
      setBorder(BorderFactory.createLineBorder(Color.white));
    }
    return this;
  }
}
