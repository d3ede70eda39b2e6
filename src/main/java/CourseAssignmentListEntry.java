/*
 * Holds a title, a tentative flag and a colour chosen from a status number for one list item, and
 * lazily draws a small coloured-square icon for it. The constructor maps status to colour, and
 * getImage builds the icon on its first call and reuses it afterwards. The cell renderer reads the
 * title, tentative flag and icon from here, and toString returns the title for code that shows the
 * entry as plain text.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class CourseAssignmentListEntry
{

  private String title;
  private Color color;
  private ImageIcon image;
  private int status;
  private boolean tentative = false;

  /**
   * Status 0 to 4 maps to red, yellow, dark green, bright green and blue. Any other value leaves
   * color null, and getImage then draws only a white square.
   */
  public CourseAssignmentListEntry(String thetitle, int status)
  {
    this.title = thetitle;
    if (status == 0) this.color = new Color(1.0f, 0.0f, 0.0f);
    if (status == 1) this.color = new Color(1.0f, 1.0f, 0.0f);
    if (status == 2) this.color = new Color(0.0f, 0.75f, 0.0f);
    if (status == 3) this.color = new Color(0.0f, 1.0f, 0.0f);
    if (status == 4) this.color = new Color(0.0f, 0.0f, 1.0f);
  }

  public CourseAssignmentListEntry(String thetitle, int status, boolean isTentative)
  {
    this.title = thetitle;
    this.tentative = isTentative;

    if (status == 0) this.color = new Color(1.0f, 0.0f, 0.0f);
    if (status == 1) this.color = new Color(1.0f, 1.0f, 0.0f);
    if (status == 2) this.color = new Color(0.0f, 0.75f, 0.0f);
    if (status == 3) this.color = new Color(0.0f, 1.0f, 0.0f);
    if (status == 4) this.color = new Color(0.0f, 0.0f, 1.0f);
  }

  public String getTitle()
  {
    return this.title;
  }

  public Color getIconColor()
  {
    return this.color;
  }

  public boolean getTentative()
  {
    return this.tentative;
  }

  /**
   * The first call draws a 20x20 RGB image: a white background, then a 16x16 square at (2,2)
   * filled in the status colour and outlined in black. The ImageIcon is cached in image, so later
   * calls return the same object.
   */
  public ImageIcon getImage()
  {
    if (image == null)
    {
      BufferedImage DotImage = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = DotImage.createGraphics();
      g.setPaint(Color.WHITE);
      Rectangle2D BackRect = new Rectangle2D.Double();
      BackRect.setRect(0, 0, 20, 20);
      Area BackRectArea = new Area(BackRect);
      g.fill(BackRectArea);

      if (this.color != null)
      {
        g.setPaint(this.color);

        Rectangle2D.Double dot = new Rectangle2D.Double(2.0, 2.0, 16.0, 16.0);
        g.draw(dot);
        Area DotArea = new Area(dot);
        g.fill(DotArea);

        // The outline is redrawn in black over the fill so that light colours such as yellow still
        // stand out from the white background.
        g.setPaint(Color.BLACK);
        dot = new Rectangle2D.Double(2.0, 2.0, 16.0, 16.0);
        g.draw(dot);
      }

      image = new ImageIcon(DotImage);
    }

    return image;
  }

  public String toString()
  {
    return title;
  }
}
