/*
 * After ConsoleInit sets up the runtime, reads an optional greeting setting, asks for a name on
 * the console, and prints a few formatted results: a padded number, a date a month ahead, a hex
 * string, and the sum of two numbers taken from text by a regular expression.
 */
import system.AppDomain;
import system.Console;
import system.Convert;
import system.DOuble;
import system.DateTime;
import system.Int32;
import system.Configuration.ConfigurationSettings;
import system.Globalization.CultureInfo;
import system.Text.RegularExpressions.Match;
import system.Text.RegularExpressions.Regex;

/**
 * A console program as a converted one starts: ConsoleInit first (it needs -Dtarget, the path
 * of the original executable, and -DiNET_HOME), then the program's own work. The greeting
 * comes from the appSettings of Hello.exe.config beside the target.
 */
public class Hello {
    public static void main(String[] args) {
        AppDomain.ConsoleInit("Hello", args);
        String greeting = ConfigurationSettings.get_AppSettings().get_Item("greeting");
        // {0,6:N2} right-aligns the number in six characters with two decimals, so 3.14159 prints
        // as "  3.14|x".
        Console.WriteLine("{0,6:N2}|{1}", new DOuble(3.14159), "x");
        Console.Write("Your name? ");
        String name = Console.ReadLine();
        // A missing greeting key gives null, so "Hello" is used; with greeting "Hi" and name "Ann"
        // this prints "Hi, Ann!".
        Console.WriteLine("{0}, {1}!", greeting == null ? "Hello" : greeting, name);

        DateTime day = DateTime.Parse("2026-12-14", CultureInfo.get_InvariantCulture());
        Console.WriteLine("30 days after {0} is {1}.", day.ToString("yyyy-MM-dd"), day.AddDays(30).ToString("dddd, MMMM dd, yyyy"));
        // Base 16 gives lowercase digits with no prefix, so 255 becomes "ff".
        Console.WriteLine("255 in hex is {0}.", Convert.ToString(255, 16));
        Match m = new Regex("(\\d+)-(\\d+)").Match("range 12-34");
        // Groups 1 and 2 capture "12" and "34"; both are parsed and summed to 46, which is boxed
        // as Int32 for the format.
        Console.WriteLine("{0} + {1} = {2}", m.get_Groups().get_Item(1), m.get_Groups().get_Item(2),
                new Int32(Int32.Parse(m.get_Groups().get_Item(1).get_Value()) + Int32.Parse(m.get_Groups().get_Item(2).get_Value())));
        Console.WriteLine("Running in {0}", AppDomain.get_CurrentDomain().get_BaseDirectory());
    }
}
