import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;

import javax.swing.JInternalFrame;
import javax.swing.JToolBar;

import org.junit.jupiter.api.Test;

public class AcademicSchedulerTest {

	static void call(Object target, String name) throws Exception {
		Method m = target.getClass().getDeclaredMethod(name);
		m.setAccessible(true);
		m.invoke(target);
	}

	@Test
	void startBuildsMenusToolbarAndCourseAssignments() throws Exception {
		AcademicScheduler as = new AcademicScheduler(null);
		call(as, "SetupStart");
		String menus = "";
		for (int i = 0; i < as.getJMenuBar().getMenuCount(); i++) {
			menus += as.getJMenuBar().getMenu(i).getText() + " ";
		}
		assertEquals("File Edit View Reports Window Help ", menus);
		JToolBar tools = (JToolBar) as.getContentPane().getComponent(0);
		assertEquals(19, tools.getComponentCount());
		JInternalFrame[] frames = as.desk.getAllFrames();
		assertEquals(1, frames.length);
		assertEquals("Course Assignments", frames[0].getTitle());
		as.dispose();
	}
}
