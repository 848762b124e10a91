// Build step: unpacks each resolved AAR, puts its classes.jar on the class paths, then runs Debian's aapt to make R
// (app package and every AAR's package) and the resource APK that Robolectric reads.
def target = new File(project.build.directory)
def base = project.basedir
def resDirs = []
def packages = [] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}")
    if (!dir.exists()) {
        def zip = new java.util.zip.ZipFile(a.file)
        zip.entries().findAll { !it.directory }.each { e ->
            def out = new File(dir, e.name)
            out.parentFile.mkdirs()
            out.bytes = zip.getInputStream(e).bytes
        }
        zip.close()
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler.addedToClasspath = true
    if (new File(dir, 'res').isDirectory()) resDirs << new File(dir, 'res').path
    packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
}
def gen = new File(target, 'generated-sources/r')
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '-J', gen.path, '-M', "$base/src/main/AndroidManifest.xml",
           '-S', "$base/src/main/res"]
resDirs.each { cmd += ['-S', it] }
cmd += ['--auto-add-overlay', '-I', project.properties['framework.res'],
        '-F', apk.path, '--extra-packages', packages.join(':')]
def proc = cmd.execute()
proc.waitForProcessOutput(System.out, System.err)
if (proc.exitValue() != 0) throw new IllegalStateException('aapt failed: ' + cmd.join(' '))

// aapt refuses asset names outside ASCII (json/动漫.json), so the assets are added to the APK here
def assets = new File(base, 'src/main/assets')
def packed = new File(target, 'resources.tmp')
new java.util.zip.ZipOutputStream(packed.newOutputStream()).withCloseable { out ->
    def zip = new java.util.zip.ZipFile(apk)
    zip.entries().each { e ->
        def copy = new java.util.zip.ZipEntry(e)
        copy.compressedSize = -1
        out.putNextEntry(copy)
        out << zip.getInputStream(e)
        out.closeEntry()
    }
    zip.close()
    assets.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        out.putNextEntry(new java.util.zip.ZipEntry('assets/' + assets.toPath().relativize(f.toPath()).toString()))
        out << f.bytes
        out.closeEntry()
    }
}
apk.delete()
packed.renameTo(apk)

def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=$base/src/main/AndroidManifest.xml\n" +
        "android_resource_apk=${apk.path}\nandroid_custom_package=quabetec.koqiwer.pintu\n"
