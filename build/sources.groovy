// Runs first (gmavenplus, phase initialize): copies src/main/java to target/src-main, leaving out
// every file named in build/excluded.txt (paths relative to src/main/java; '#' starts a comment).
// kotlinc and javac both compile target/src-main, so a file left out is out of both.
def src = new File(project.basedir, 'src/main/java')
def out = new File(project.build.directory, 'src-main')
def excluded = new HashSet<String>()
def list = new File(project.basedir, 'build/excluded.txt')
if (list.exists()) list.eachLine { l ->
    def p = l.replaceAll(/#.*/, '').trim()
    if (p) excluded << p
}
out.deleteDir(); out.mkdirs()
int n = 0
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = src.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (excluded.contains(rel)) return
    def t = new File(out, rel); t.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), t.toPath())
    n++
}
// the stand-ins of outside code that the main code compiles against (stubs/main) join the same copy
def stubs = new File(project.basedir, 'stubs/main')
if (stubs.isDirectory()) stubs.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def t = new File(out, stubs.toPath().relativize(f.toPath()).toString()); t.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), t.toPath())
}
log.info("sources.groovy: ${n} files in the build, ${excluded.size()} left out (build/excluded.txt)")
