// Sample classes of the licensing and installer tests (src/test/java/system/ComponentModel and
// src/test/java/system/Configuration/Install, AN_iNET = "componenttests").
namespace System.ComponentModel {
    public class ComponentModelTest {
        [System.ComponentModel.LicenseProvider(typeof(System.ComponentModel.LicFileLicenseProvider))]
        public class Licensed { }
        public enum Size : byte { Small = 1, Large = 2 }
    }
}
namespace System.Configuration.Install {
    public class InstallerTest {
        [System.ComponentModel.RunInstaller(true)]
        public class Recorder : System.Configuration.Install.Installer { }
    }
}
