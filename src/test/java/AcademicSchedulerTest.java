/*
 * Drives the main scheduler window through its handlers, called by name, and answers the modal
 * dialogs they open with actions given in order. The tests cover the menus and toolbar built at
 * start and a schedule that is saved and read back into the reopened window's own objects. They
 * check that a failed open or save keeps the current state and the unsaved mark in the title. They
 * also cover the change report against an older file, and how tiling and icon rearrangement place
 * internal frames on a 900 by 600 desktop.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JToolBar;

import org.junit.jupiter.api.Test;

/**
 * SwingTestSupport supplies the call, answer, click, find, field and sampleScheduler helpers used
 * below.
 */
public class AcademicSchedulerTest extends SwingTestSupport {

	@Test
	void startBuildsMenusToolbarAndCourseAssignments() throws Exception {
		AcademicScheduler as = new AcademicScheduler(null);
		call(as, "SetupStart");
		String menus = "";
		for (int i = 0; i < as.getJMenuBar().getMenuCount(); i++) {
			menus += as.getJMenuBar().getMenu(i).getText() + " ";
		}
		// The titles are joined with a trailing space, so the expected string ends in one too.
		assertEquals("File Edit View Reports Window Help ", menus);
		JToolBar tools = (JToolBar) as.getContentPane().getComponent(0);
		// The toolbar is the content pane's first component, and 19 counts all of its child
		// components.
		assertEquals(19, tools.getComponentCount());
		JInternalFrame[] frames = as.desk.getAllFrames();
		assertEquals(1, frames.length);
		assertEquals("Course Assignments", frames[0].getTitle());
		as.dispose();
	}

	@Test
	void clearingBeforeAnyFileIsOpenedMarksTheScheduleUnsaved() throws Exception {
		AcademicScheduler as = new AcademicScheduler(null);
		call(as, "SetupStart");
		answer(d -> click(d, "Yes"));
		call(as, "onClearScheduleAndOfficeHours");
		// A trailing asterisk in the title is the unsaved mark that these tests check throughout.
		assertTrue(as.getTitle().endsWith("*"), as.getTitle());
		as.dispose();
	}

	@Test
	void savedScheduleOpensWithTheSameSections() throws Exception {
		AcademicScheduler as = sampleScheduler();
		File file = File.createTempFile("schedule", ".sch");
		call(as, "saveFile", file.getPath());
		AcademicScheduler opened = new AcademicScheduler(file.getPath());
		// The sample schedule holds four sections, compared below by position.
		assertEquals(4, opened.schedule.size());
		for (int i = 0; i < 4; i++) {
			ScheduleObject before = as.schedule.get(i), after = opened.schedule.get(i);
			assertEquals(before.toShortStringCourseSection(), after.toShortStringCourseSection());
			// assertSame requires the reader to link each section to the reopened window's own
			// professor, course and room at the same list index, not to separate copies.
			assertSame(opened.faculty.get(as.faculty.indexOf(before.prof)), after.prof);
			assertSame(opened.courses.get(as.courses.indexOf(before.course)), after.course);
			assertEquals(before.subtitle, after.subtitle);
			assertEquals(before.tentative, after.tentative);
			assertEquals(before.linknumber, after.linknumber);
			assertEquals(before.maincourse, after.maincourse);
			assertEquals(before.times.size(), after.times.size());
			for (int j = 0; j < before.times.size(); j++) {
				assertTrue(TimeSlot.isEqual(before.times.get(j), after.times.get(j)));
				// Office meetings must map to the Office room object, not to an entry of the room
				// list.
				if (before.rooms.get(j) == as.Office) assertSame(opened.Office, after.rooms.get(j));
				else assertSame(opened.rooms.get(as.rooms.indexOf(before.rooms.get(j))), after.rooms.get(j));
			}
		}
		assertEquals(1, opened.officehours.size());
		assertEquals("Fall", opened.ScheduleDescription);
		Files.delete(file.toPath());
	}

	@Test
	void aFileThatFailsPartWayLeavesTheOpenScheduleAndItsFileName() throws Exception {
		AcademicScheduler as = sampleScheduler();
		File good = File.createTempFile("schedule", ".sch"), broken = File.createTempFile("broken", ".sch");
		call(as, "saveFile", good.getPath());
		String text = new String(Files.readAllBytes(good.toPath()));
		// The section number "two" cannot be parsed by Integer.parseInt in
		// ScheduleObject.fromFileString, so reading fails part-way through a file whose professor
		// also differs from the open one.
		Files.write(broken.toPath(), text.replace("Smith ~ Ann", "Brown ~ Cy").replace("~~ 2 ~  ~ false", "~~ two ~  ~ false").getBytes());
		Object faculty = as.faculty, schedule = as.schedule;
		answer(d -> click(d, "OK"));
		call(as, "onFileOpen", broken.getPath());
		// The open lists must be the same objects as before, not partly read replacements, and the
		// file name must still name the good file.
		assertSame(faculty, as.faculty);
		assertSame(schedule, as.schedule);
		assertEquals(4, as.schedule.size());
		assertEquals(good.getPath(), field(as, "schedulefilename"));
		Files.delete(good.toPath());
		Files.delete(broken.toPath());
	}

	@Test
	void aSaveThatFailsKeepsTheChangesUnsavedAndTheExistingFile() throws Exception {
		AcademicScheduler as = sampleScheduler();
		as.changeMade();
		File full = new File(Files.createTempDirectory("save").toFile(), "full.txt");
		// Writes to /dev/full always fail, so each save through this link reaches its error path.
		Files.createSymbolicLink(full.toPath(), Paths.get("/dev/full"));
		answer(d -> click(d, "OK"));
		call(as, "saveFile", full.getPath());
		assertTrue(as.getTitle().endsWith("*"), as.getTitle());
		// A save that replaced the file would have removed the link, so the link must still be
		// there.
		assertTrue(Files.isSymbolicLink(full.toPath()), "the existing file is kept");
		String[] error = new String[1];
		answer(d -> {
			JFileChooser fc = find(d, JFileChooser.class);
			fc.setSelectedFile(full);
			fc.approveSelection();
		}, d -> click(d, "Yes"), d -> {
			error[0] = d.getTitle();
			click(d, "OK");
		});
		call(as, "SaveTextFile", "CS 101");
		assertEquals("IO Error", error[0], "a failed export");
		error[0] = null;
		ReportGenerator report = new ReportGenerator(as, 3, 0);
		answer(d -> {
			error[0] = d.getTitle();
			click(d, "OK");
		});
		call(report, "saveFile", full.getPath());
		report.dispose();
		assertEquals("IO Error", error[0], "a failed report save");
		Files.deleteIfExists(full.toPath());
		Files.delete(full.getParentFile().toPath());
	}

	@Test
	void closingWithUnsavedChangesStaysOpenWhenThePromptOrTheSaveIsCancelled() throws Exception {
		AcademicScheduler as = sampleScheduler();
		as.changeMade();
		// Closing the prompt's own window, without pressing any button, must count as a cancel.
		answer(d -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
		as.windowClosing(null);
		// Answering Yes to saving and then Cancel in the next dialog must also leave the window
		// open with the mark.
		answer(d -> click(d, "Yes"), d -> click(d, "Cancel"));
		as.windowClosing(null);
		assertTrue(as.getTitle().endsWith("*"), as.getTitle());
		as.dispose();
	}

	@Test
	void changeReportListsWhatChangedSinceTheOlderFile() throws Exception {
		AcademicScheduler as = sampleScheduler();
		File file = File.createTempFile("older", ".sch");
		call(as, "saveFile", file.getPath());
		// After the save there are three edits: a meeting moves from F to R, the lab stops being
		// tentative, and a section gets a subtitle. The report must show each old line followed by
		// its new one after TO.
		as.schedule.get(1).times.get(1).days = "R";
		as.schedule.get(2).tentative = false;
		as.schedule.get(3).subtitle = "Trees";
		answer(d -> {
			JFileChooser fc = find(d, JFileChooser.class);
			fc.setSelectedFile(file);
			fc.approveSelection();
		});
		call(as, "onReportChanges");
		JFrame report = null;
		for (java.awt.Window w : java.awt.Window.getWindows()) {
			if (w instanceof ReportGenerator && w.isShowing()) report = (JFrame) w;
		}
		String text = find(report.getContentPane(), JEditorPane.class).getText();
		assertTrue(text.contains("Changes to the Schedule:"), text);
		assertTrue(text.contains("F:  10:00 - 10:50 ENG 101.  \n          TO  CS 101-02 ASM MW:  9:00 - 9:50 ENG 101, R:  10:00 - 10:50 ENG 101."), text);
		// The lab's line comes from the older file, so it still carries "(Tentative)".
		assertTrue(text.contains("CS 101L-01 ASM TR:  1:00 - 2:15 ENG 210.   (Tentative) "), text);
		assertTrue(text.contains("Subtitle: Trees"), text);
		// The section left unchanged must not appear in the report.
		assertTrue(!text.contains("- CS 101-01"), text);
		report.dispose();
		Files.delete(file.toPath());
	}

	@Test
	void editRoomsKeepsOfficeMeetingsInTheOffice() throws Exception {
		AcademicScheduler as = sampleScheduler();
		answer(d -> click(d, "OK"));
		// Pressing OK in the room editor rewrites the sections' rooms, and the lab's only meeting
		// must still point at the Office object itself.
		call(as, "onEditRooms");
		ScheduleObject lab = as.schedule.get(2);
		assertEquals(1, lab.rooms.size());
		assertSame(as.Office, lab.rooms.get(0));
		assertEquals("ENG 101", as.schedule.get(1).rooms.get(0).toDisplayString());
	}

	private static AcademicScheduler withThreeViewers() throws Exception {
		AcademicScheduler as = sampleScheduler();
		call(as, "SetupStart");
		// A 900 by 600 desktop makes the cell sizes below exact.
		as.desk.setSize(900, 600);
		as.onNewRoomViewer();
		as.onNewProfViewer();
		as.onNewClassViewer();
		return as;
	}

	@Test
	void tileFillsTheCellsWithTheOpenWindowsOnly() throws Exception {
		AcademicScheduler as = withThreeViewers();
		JInternalFrame[] frames = as.desk.getAllFrames();
		// Of the four frames, the second stays an icon and the third is iconified and then
		// restored, so an open frame follows the icon in the frame list.
		frames[1].setIcon(true);
		frames[2].setIcon(true);
		frames[2].setIcon(false);
		frames = as.desk.getAllFrames();
		assertTrue(frames[frames.length - 1].isIcon() == false, "an open window after the icon");
		call(as, "onWindowTile");
		// Three open frames take cells of a two by two grid, 900/2 = 450 wide and 600/2 = 300
		// high, filled row by row, while the icon takes no cell.
		Rectangle[] cells = {new Rectangle(0, 0, 450, 300), new Rectangle(450, 0, 450, 300), new Rectangle(0, 300, 450, 300)};
		int k = 0;
		for (JInternalFrame f : as.desk.getAllFrames()) {
			if (!f.isIcon()) assertEquals(cells[k++], f.getBounds(), f.getTitle());
		}
		assertEquals(3, k);
		as.dispose();
	}

	/** Rearranges the icons; the iconified frames must fill the places along the bottom from the left. */
	private static void assertRearrangedWithNoGap(AcademicScheduler as, JInternalFrame[] frames, int width, int icons) throws Exception {
		// Each icon must sit on the bottom edge, at y = 600 minus its height. Its x divided by the
		// icon width gives its place, and a place past the icon count throws. So every place from
		// the left must be taken exactly once; for example, with a width of 160, x = 320 is place
		// 2.
		call(as, "onWindowRearrangeIcons");
		boolean[] used = new boolean[icons];
		for (JInternalFrame f : frames) {
			if (!f.isIcon()) continue;
			Rectangle icon = f.getDesktopIcon().getBounds();
			assertEquals(600 - icon.height, icon.y, f.getTitle());
			used[icon.x / width] = true;
		}
		for (boolean place : used) assertTrue(place);
	}

	@Test
	void rearrangeIconsLinesTheIconsUpFromTheBottomLeft() throws Exception {
		AcademicScheduler as = withThreeViewers();
		call(as, "onWindowIconize");
		JInternalFrame[] frames = as.desk.getAllFrames();
		int width = frames[0].getDesktopIcon().getWidth();
		// Moving one icon off the bottom line checks that rearranging brings it back into line.
		frames[0].getDesktopIcon().setLocation(300, 100);
		assertRearrangedWithNoGap(as, frames, width, frames.length);
		// Restoring the frame in the first place must free that place, so the remaining icons
		// close the gap at the next rearrange.
		for (JInternalFrame f : frames) if (f.getDesktopIcon().getX() == 0) f.setIcon(false);
		assertRearrangedWithNoGap(as, frames, width, frames.length - 1);
		as.dispose();
	}

	@Test
	void helpOpensTheHelpPage() throws Exception {
		AcademicScheduler as = new AcademicScheduler(null);
		call(as, "onShowHelp");
		MyHelpSystem help = null;
		for (java.awt.Window w : java.awt.Window.getWindows()) {
			if (w instanceof MyHelpSystem && w.isShowing()) help = (MyHelpSystem) w;
		}
		assertEquals("Academic Scheduler - Help", help.getTitle());
		JEditorPane page = find(help.getContentPane(), JEditorPane.class);
		// The page may finish loading after setPage returns, so the test polls up to 100 times at
		// 50 ms each, about five seconds in all.
		for (int i = 0; i < 100 && !page.getText().contains("Course Assignments"); i++) pause(50);
		assertTrue(page.getText().contains("Course Assignments"));
		help.dispose();
		as.dispose();
	}
}
