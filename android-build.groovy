// android-build.groovy - run by gmavenplus-plugin (goal execute, phase generate-sources; that goal makes
// Maven resolve the project's own test class path first). It
//  1. resolves the Android libraries listed in the pom properties android.dependencies /
//     android.testDependencies the way Gradle would: whole graph, highest requested version wins
//     (a version listed in the property always wins), siblings aligned through the POMs'
//     <dependencyManagement>, aar or jar chosen from the POM's <packaging>. Maven itself cannot:
//     androidx POMs pin siblings to exact versions ([1.7.1]) that clash under nearest-wins, and some
//     POMs (material; navigation-ui -> material) omit <type>aar</type>;
//  2. unpacks every AAR (also AARs that Maven resolved itself, e.g. androidx.test:monitor from
//     Robolectric) under target/aar/, rewrites the few aapt2-only constructs in their res/ for aapt v1,
//     and puts classes.jar (+ libs/*.jar) on the compile and test class path by editing the project's
//     resolved artifacts in place (later plugins in the same build see them);
//  3. merges the AARs' manifests into target/AndroidManifest.xml (simple merge), runs aapt (Debian's v1,
//     default) or aapt2 (from Maven Central, -Dandroid.aapt=aapt2) on the app's res/ plus the AARs' res/:
//     R.java for the app, R.java for every library package (only the symbols in its R.txt), and the
//     resources apk target/<finalName>.ap_;
//  4. writes com/android/tools/test_config.properties (target/test-classes) so that Robolectric
//     finds the resources apk, manifest and assets, and target/test-classpath.txt (for run-app.sh).
// Overridable with -D: android.aapt, android.aapt.include, android.mergeManifests=false, the pom properties.
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact as MavenArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.versioning.VersionRange
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException

def say = { String s -> log.info('[android] ' + s) }
def props = new Properties()                  // pom <properties>, overridable with -Dkey=value
props.putAll(project.properties)
props.putAll(session.userProperties)
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File genDir = new File(target, 'generated-sources/aapt')
File apk = new File(target, "${project.build.finalName}.ap_")
File manifest = new File(props['android.manifest'])
File appRes = new File(props['android.res'])
File appAssets = new File(props['android.assets'])
target.mkdirs()
long tStart = System.currentTimeMillis()
// android.aapt = aapt  : Debian's aapt v1 (apt-get install aapt) + rewrites of aapt2-only resource syntax
//              = aapt2 : aapt2 binary from Maven Central (com.android.tools.build:aapt2:<v>:linux), AAR res as is
final boolean AAPT2 = (props['android.aapt'] ?: 'aapt') == 'aapt2'

RepositorySystem system = session.container.lookup(RepositorySystem)
def repos = project.remoteProjectRepositories
def rs = new DefaultRepositorySystemSession(session.repositorySession)
def ver = { String v -> new ComparableVersion(v) }
def xml = { File f -> new groovy.xml.XmlSlurper(false, false).parse(f) }

// ---- 1. resolve the Android dependency graph ---------------------------------------------------
def coords = { String key -> (props[key] ?: '').split(/\s+/).findAll { it }.collect { it.trim() } }
def mainRoots = coords('android.dependencies')
def testRoots = coords('android.testDependencies')

rs.dependencyGraphTransformer = null          // keep the whole ("dirty") graph: we pick versions ourselves
def collect = new CollectRequest()
collect.repositories = repos
(mainRoots + testRoots).each { c ->
    def p = c.split(':')
    if (p.length != 3) throw new IllegalArgumentException("android dependency must be g:a:v, got '${c}'")
    collect.addDependency(new Dependency(new AetherArtifact(p[0], p[1], '', 'pom', p[2]), 'compile'))
}
def nodeFor = [:]                             // "g:a:v" -> a node of the dirty graph (its children)
def index = { root ->
    def seen = Collections.newSetFromMap(new IdentityHashMap())
    def stack = [root]
    while (stack) {
        def n = stack.pop()
        if (!seen.add(n)) continue
        def a = n.artifact
        if (a != null) nodeFor.putIfAbsent("${a.groupId}:${a.artifactId}:${a.version}".toString(), n)
        stack.addAll(n.children)
    }
}
if (mainRoots || testRoots) index(system.collectDependencies(rs, collect).root)
// a version chosen through a constraint may not be in the graph yet: collect its own subtree
def nodeOf = { String ga, String v ->
    String key = "${ga}:${v}".toString()
    if (!nodeFor.containsKey(key)) {
        def (g, a) = ga.split(':')
        def one = new CollectRequest(new Dependency(new AetherArtifact(g, a, '', 'pom', v), 'compile'), repos)
        index(system.collectDependencies(rs, one).root)
    }
    nodeFor[key]
}

def managedCache = [:]
def managedOf = { String ga, String v ->
    managedCache.computeIfAbsent("${ga}:${v}".toString()) {
        def (g, a) = ga.split(':')
        def res = system.readArtifactDescriptor(rs, new org.eclipse.aether.resolution.ArtifactDescriptorRequest(
                new AetherArtifact(g, a, '', 'pom', v), repos, null))
        def m = [:]
        res.managedDependencies.each { d ->
            String mv = d.artifact.version
            def pin = mv =~ /^\[([^,\]]+)(?:,\s*\1)?\]$/           // [1.2.3] or [1.2.3,1.2.3]
            if (pin.matches()) mv = pin.group(1)
            if (mv && !(mv =~ /[\[\](),]/)) m["${d.artifact.groupId}:${d.artifact.artifactId}".toString()] = mv
        }
        m
    }
}
// Gradle-like selection: repeat until stable: walk from the roots through the chosen versions only,
// note every requested version, choose the highest (roots: their own version).
def select = { List<String> roots ->
    def forced = roots.collectEntries { c -> def p = c.split(':'); [("${p[0]}:${p[1]}".toString()): p[2]] }
    def sel = [:]
    for (int round = 0; round < 20; round++) {
        def requested = new LinkedHashMap()   // ga -> [version: [requesters]] (order = first reached)
        def visited = [] as Set
        def queue = new ArrayDeque(roots.collect { c -> def p = c.split(':'); ["${p[0]}:${p[1]}".toString(), p[2], 'pom.xml'] })
        while (!queue.isEmpty()) {
            def (ga, v, from) = queue.poll()
            requested.computeIfAbsent(ga) { new TreeMap() }.computeIfAbsent(v) { [] as Set } << from
            def chosen = forced[ga] ?: sel[ga] ?: v
            if (!visited.add("${ga}:${chosen}".toString())) continue
            def node = nodeOf(ga, chosen)
            node?.children?.each { ch ->
                def a = ch.artifact
                queue.add(["${a.groupId}:${a.artifactId}".toString(), a.version, "${ga}:${chosen}".toString()])
            }
        }
        // Gradle-module-metadata-like alignment: a chosen artifact's POM <dependencyManagement> (androidx puts its
        // sibling artifacts there, e.g. fragment 1.8.9 -> fragment-ktx 1.8.9) raises those siblings if present.
        requested.keySet().toList().each { String ga ->
            String chosen = forced[ga] ?: requested[ga].keySet().max { ver(it) }
            managedOf(ga, chosen).each { String mga, String mv ->
                if (requested.containsKey(mga) && !forced.containsKey(mga)) {
                    requested[mga].computeIfAbsent(mv) { [] as Set } << "constraint:${ga}:${chosen}".toString()
                }
            }
        }
        def next = new LinkedHashMap()
        requested.each { ga, vs -> next[ga] = forced[ga] ?: vs.keySet().max { ver(it) } }
        if (next == sel) return [sel, requested]
        sel = next
    }
    throw new IllegalStateException('android dependency selection did not settle')
}
def (mainSel, mainReq) = select(mainRoots)
def (allSel, allReq) = select(mainRoots + testRoots)
allSel.each { String ga, String v ->          // a version listed in the pom but lower than what others ask for
    def higher = allReq[ga].findAll { rv, by -> ver(rv) > ver(v) }
    if (higher) log.warn("[android] ${ga}:${v} is pinned in the pom, but ${higher.collect { rv, by -> rv + ' <- ' + by.first() }.join('; ')} asks for more")
}

def report = new StringBuilder()
def resolveGav = { String ga, String v ->
    def (g, a) = ga.split(':')
    def pom = system.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact(g, a, '', 'pom', v), repos, null)).artifact.file
    String packaging = xml(pom).packaging.text() ?: 'jar'
    if (packaging == 'pom') return null
    def last = null
    for (ext in (packaging == 'aar' ? ['aar', 'jar'] : ['jar', 'aar'])) {
        try {
            return system.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact(g, a, '', ext, v), repos, null)).artifact
        } catch (ArtifactResolutionException e) { last = e }
    }
    throw last
}

def aarHandler = new DefaultArtifactHandler('aar')
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.extension = 'jar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true

def result = new LinkedHashSet(project.artifacts)
def mavenByGa = project.artifacts.collectEntries { [("${it.groupId}:${it.artifactId}".toString()): it] }
allSel.each { String ga, String v ->
    String scope = mainSel.containsKey(ga) ? 'compile' : 'test'
    def req = allReq[ga].collect { rv, by -> "${rv}<-${by.take(3).join(',')}${by.size() > 3 ? ',...' : ''}" }.join('; ')
    def existing = mavenByGa[ga]
    if (existing != null) {
        if (ver(existing.version) >= ver(v)) {
            if (scope == 'compile' && existing.scope == 'test') existing.scope = 'compile'
            report << "${ga}:${existing.version} (from Maven's own resolution; android graph wanted ${v})\n"
            return
        }
        log.warn("[android] ${ga}: ${v} from the android graph replaces ${existing.version} from Maven")
        result.remove(existing)
    }
    def aa = resolveGav(ga, v)
    report << "${ga}:${v} ${aa ? aa.extension : 'pom-only'} ${scope}   requested: ${req}\n"
    if (aa == null) return
    def (g, a) = ga.split(':')
    def ma = new MavenArtifact(g, a, VersionRange.createFromVersion(v), scope, aa.extension, null,
            aa.extension == 'aar' ? aarHandler : jarHandler)
    ma.file = aa.file
    result << ma
}
new File(target, 'android-dependencies.txt').text = report.toString()

// ---- 2. AARs: unpack, put classes.jar (+ libs/*.jar) on the class path -----------------------------
// AAR resources are written for aapt2; aapt v1 needs a few rewrites (done on our unpacked copy):
//  <id name="x"/> -> <item type="id" name="x"/>; <macro> definitions inlined at their @macro/ uses;
//  <dimen>30%</dimen> -> <item type="dimen" format="fraction">;
//  format="..." dropped from <attr name="android:..."> in a declare-styleable (aapt v1: "already defined");
//  inline <aapt:attr> XML extracted into its own res file (as aapt2 does).
final String AAPT_NS = 'http://schemas.android.com/aapt'
def inlineType = { String tag ->
    switch (tag) {
        case ['objectAnimator', 'animator', 'set', 'propertyValuesHolder']: return 'animator'
        case ['pathInterpolator', 'linearInterpolator', 'accelerateInterpolator', 'decelerateInterpolator',
              'accelerateDecelerateInterpolator', 'anticipateInterpolator', 'overshootInterpolator',
              'anticipateOvershootInterpolator', 'bounceInterpolator', 'cycleInterpolator']: return 'interpolator'
        case 'gradient': return 'color'
        default: return 'drawable'
    }
}
def extractInline = { File file, File resDir ->
    def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance()
    dbf.namespaceAware = true
    def doc = dbf.newDocumentBuilder().parse(file)
    def found = doc.getElementsByTagNameNS(AAPT_NS, 'attr')
    if (found.length == 0) return false
    String base = file.name.replaceFirst(/\.xml$/, '')
    int n = 0
    def tf = javax.xml.transform.TransformerFactory.newInstance()
    // innermost first, so that nested inline XML ends up in its own file too
    def nodes = (0..<found.length).collect { found.item(it) }.reverse()
    for (el in nodes) {
        def child = (0..<el.childNodes.length).collect { el.childNodes.item(it) }.find { it.nodeType == org.w3c.dom.Node.ELEMENT_NODE }
        String attrName = el.getAttribute('name')             // e.g. android:animation
        String type = inlineType(child.localName ?: child.nodeName)
        String resName = "${base}__inline${n++}"
        def newDoc = dbf.newDocumentBuilder().newDocument()
        def imported = newDoc.importNode(child, true)
        newDoc.appendChild(imported)
        // carry the namespace declarations that the inline XML relies on
        ['android': 'http://schemas.android.com/apk/res/android', 'app': 'http://schemas.android.com/apk/res-auto'].each { pfx, uri ->
            imported.setAttributeNS('http://www.w3.org/2000/xmlns/', "xmlns:${pfx}", uri)
        }
        File outDir = new File(resDir, type)
        outDir.mkdirs()
        new File(outDir, resName + '.xml').withWriter('UTF-8') { w ->
            tf.newTransformer().transform(new javax.xml.transform.dom.DOMSource(newDoc), new javax.xml.transform.stream.StreamResult(w))
        }
        def parent = el.parentNode
        String pfx = attrName.contains(':') ? attrName.substring(0, attrName.indexOf(':')) : null
        String local = attrName.contains(':') ? attrName.substring(attrName.indexOf(':') + 1) : attrName
        String uri = pfx ? parent.lookupNamespaceURI(pfx) : null
        if (uri) parent.setAttributeNS(uri, attrName, "@${type}/${resName}") else parent.setAttribute(local, "@${type}/${resName}")
        parent.removeChild(el)
    }
    file.withWriter('UTF-8') { w ->
        tf.newTransformer().transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(w))
    }
    return true
}
def sanitizeRes = { File resDir ->
    if (!resDir.isDirectory()) return
    def macros = [:]
    resDir.eachDirMatch(~/values.*/) { File vd ->
        vd.eachFileMatch(~/.*\.xml/) { File f ->
            String t = f.getText('UTF-8'), o = t
            t = t.replaceAll(/<id(\s+name="[^"]+")\s*\/>/, '<item type="id"$1/>')
            t = t.replaceAll(/<id(\s+name="[^"]+")\s*>[^<]*<\/id>/, '<item type="id"$1/>')
            t = t.replaceAll(/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>\s*/) { all, name, value -> macros[name] = value.trim(); '' }
            t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
            t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*\/>/, '<attr name="$1"/>')
            if (t != o) f.write(t, 'UTF-8')
        }
    }
    resDir.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        if (!f.name.endsWith('.xml')) return
        String t = f.getText('UTF-8'), o = t
        if (macros) {
            for (int i = 0; i < 5 && t.contains('@macro/'); i++) {
                t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros.containsKey(name) ? macros[name] : all }
            }
        }
        if (t != o) f.write(t, 'UTF-8')
        if (t.contains(AAPT_NS)) extractInline(f, resDir)
    }
}
final String SANITIZER = AAPT2 ? 'raw-for-aapt2' : 'aapt1-sanitize-v2'

def unpack = { File aar, File dir ->
    File stamp = new File(dir, '.unpacked')
    String sig = "${aar.absolutePath}|${aar.length()}|${aar.lastModified()}|${SANITIZER}"
    if (stamp.isFile() && stamp.text == sig) return
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(aar).withCloseable { zip ->
        zip.entries().each { e ->
            File out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) throw new IllegalStateException("bad entry ${e.name} in ${aar}")
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            zip.getInputStream(e).withCloseable { is -> out.withOutputStream { os -> os << is } }
        }
    }
    if (!AAPT2) sanitizeRes(new File(dir, 'res'))
    stamp.text = sig
}
def libs = []                                 // [dir, package] of main-scope AARs, graph order
def extra = []
int aarCount = 0
for (a in result.toList()) {
    if (a.type != 'aar') continue
    aarCount++
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    unpack(a.file, dir)
    File classes = new File(dir, 'classes.jar')
    if (classes.isFile()) {
        a.file = classes
        a.artifactHandler = jarHandler
    } else {
        result.remove(a)                      // resource-only AAR: nothing for the class path
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { File j ->
        def x = new MavenArtifact(a.groupId, "${a.artifactId}__${j.name - '.jar'}", VersionRange.createFromVersion(a.version),
                a.scope, 'jar', null, jarHandler)
        x.file = j
        extra << x
    }
    if (a.scope != 'test') {
        File m = new File(dir, 'AndroidManifest.xml')
        String pkg = m.isFile() ? xml(m).'@package'.text() : ''
        if (!pkg && new File(dir, 'res').isDirectory()) log.warn("[android] ${a.id} has res/ but no package in its manifest: no R class for it")
        libs << [dir, pkg]
    }
}
result.addAll(extra)
project.resolvedArtifacts = result
say "${aarCount} AARs on the class path (unpacked under ${aarRoot}); graph in target/android-dependencies.txt"

// ---- 3. aapt ---------------------------------------------------------------------------------------
String inc = AAPT2 ? (props['android.aapt2.include'] ?: "org.robolectric:android-all:${props['android.all.version']}".toString())
                   : props['android.aapt.include']
File include = new File(inc)
if (!include.isFile()) {                      // Maven coordinates g:a:v
    include = system.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact(inc), repos, null)).artifact.file
}
def hasFiles = { File d -> d.isDirectory() && d.listFiles().any { it.isDirectory() ? it.list().length > 0 : true } }
// aapt v1 knows no res/navigation/: if the app has one, aapt reads a copy of res/ in which
// navigation[-qual]/x.xml became xml[-qual]/x.xml plus an alias <item type="navigation" name="x">@xml/x</item>,
// so R.navigation.x and @navigation/x keep working (NavInflater reads it through the alias).
File aaptAppRes = appRes
def navDirs = AAPT2 ? [] : (appRes.listFiles()?.findAll { it.isDirectory() && it.name ==~ /navigation(-.*)?/ } ?: [])
if (navDirs) {
    aaptAppRes = new File(target, 'aapt-app-res')
    aaptAppRes.deleteDir()
    def aliases = new TreeSet()
    appRes.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        String rel = appRes.toPath().relativize(f.toPath()).toString()
        String dir = rel.contains('/') ? rel.substring(0, rel.indexOf('/')) : ''
        if (dir ==~ /navigation(-.*)?/) {
            String xmlDir = 'xml' + dir.substring('navigation'.length())
            File out = new File(aaptAppRes, xmlDir + '/' + f.name)
            if (new File(appRes, xmlDir + '/' + f.name).exists()) throw new IllegalStateException("res/${rel} and res/${xmlDir}/${f.name} both exist")
            out.parentFile.mkdirs(); out.bytes = f.bytes
            aliases << f.name.replaceFirst(/\.xml$/, '')
        } else {
            File out = new File(aaptAppRes, rel)
            out.parentFile.mkdirs(); out.bytes = f.bytes
        }
    }
    new File(aaptAppRes, 'values').mkdirs()
    new File(aaptAppRes, 'values/aapt1_navigation_aliases.xml').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
            aliases.collect { "    <item type=\"navigation\" name=\"${it}\">@xml/${it}</item>" }.join('\n') + '\n</resources>\n', 'UTF-8')
}
// Manifest: a small merge of the AARs' manifests into the app's (permissions and <application> components,
// e.g. androidx.startup's InitializationProvider with each library's initializer <meta-data>);
// ${applicationId} becomes the app package. -Dandroid.mergeManifests=false uses the app manifest as is.
File mergedManifest = manifest
if (props['android.mergeManifests'] != 'false') {
    final String ANDROID = 'http://schemas.android.com/apk/res/android', TOOLS = 'http://schemas.android.com/tools'
    def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance()
    dbf.namespaceAware = true
    def doc = dbf.newDocumentBuilder().parse(manifest)
    def elements = { node -> (0..<node.childNodes.length).collect { node.childNodes.item(it) }.findAll { it.nodeType == org.w3c.dom.Node.ELEMENT_NODE } }
    def root = doc.documentElement
    def appEl = elements(root).find { it.tagName == 'application' }
    if (appEl == null) { appEl = doc.createElement('application'); root.appendChild(appEl) }
    def stripTools = { el -> el.getElementsByTagName('*').with { nl -> ([el] + (0..<nl.length).collect { nl.item(it) }) }.each { e ->
        def attrs = e.attributes
        (0..<attrs.length).collect { attrs.item(it) }.findAll { it.namespaceURI == TOOLS }.each { e.removeAttributeNode(it) } } }
    def perms = elements(root).findAll { it.tagName.startsWith('uses-permission') || it.tagName == 'permission' }.collect { it.tagName + '|' + it.getAttributeNS(ANDROID, 'name') } as Set
    def comps = [:]
    elements(appEl).each { comps["${it.tagName}|${it.getAttributeNS(ANDROID, 'name')}".toString()] = it }
    int added = 0
    libs.each { l ->
        File m = new File(l[0], 'AndroidManifest.xml')
        if (!m.isFile()) return
        def lib = dbf.newDocumentBuilder().parse(m).documentElement
        elements(lib).findAll { it.tagName.startsWith('uses-permission') || it.tagName == 'permission' }.each { up ->
            if (perms.add(up.tagName + '|' + up.getAttributeNS(ANDROID, 'name'))) {
                def n = doc.importNode(up, true); stripTools(n); root.insertBefore(n, appEl); added++
            }
        }
        def libApp = elements(lib).find { it.tagName == 'application' }
        if (libApp == null) return
        elements(libApp).findAll { it.tagName in ['activity', 'activity-alias', 'service', 'receiver', 'provider', 'meta-data', 'uses-library'] }.each { c ->
            String name = c.getAttributeNS(ANDROID, 'name')
            if (name.startsWith('.')) name = l[1] + name else if (name && !name.contains('.')) name = l[1] + '.' + name
            String key = "${c.tagName}|${name}".toString()
            def have = comps[key]
            if (have == null) {
                def n = doc.importNode(c, true); stripTools(n); n.setAttributeNS(ANDROID, 'android:name', name)
                appEl.appendChild(n); comps[key] = n; added++
            } else {                                   // same component from several libraries: merge <meta-data>
                def metas = elements(have).findAll { it.tagName == 'meta-data' }.collect { it.getAttributeNS(ANDROID, 'name') } as Set
                elements(c).findAll { it.tagName == 'meta-data' && !metas.contains(it.getAttributeNS(ANDROID, 'name')) }.each {
                    def n = doc.importNode(it, true); stripTools(n); have.appendChild(n)
                }
            }
        }
    }
    def blanks = []
    def walk
    walk = { n -> (0..<n.childNodes.length).collect { n.childNodes.item(it) }.each { c ->
        if (c.nodeType == org.w3c.dom.Node.TEXT_NODE && !c.nodeValue.trim()) blanks << c else walk(c) } }
    walk(doc)
    blanks.each { it.parentNode.removeChild(it) }
    def sw = new StringWriter()
    def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
    tf.setOutputProperty('{http://xml.apache.org/xslt}indent-amount', '4')
    tf.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, 'yes')
    tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(sw))
    mergedManifest = new File(target, 'AndroidManifest.xml')
    mergedManifest.write(sw.toString().replace('${applicationId}', xml(manifest).'@package'.text()), 'UTF-8')
    say "manifest: ${added} permissions/components from the AARs merged into target/AndroidManifest.xml"
}
def resDirs = ([aaptAppRes] + libs.collect { new File(it[0], 'res') }).findAll { hasFiles(it) }
// aapt v1 resolves @id/x only after an @+id/x was seen: declare every @+id up front (aapt2 does not care)
if (!AAPT2) {
    def ids = new TreeSet()
    resDirs.each { d -> d.eachFileRecurse(groovy.io.FileType.FILES) { f -> if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+id\/([A-Za-z0-9_.]+)/).each { ids << it[1] } } }
    File idsRes = new File(target, 'aapt-ids/res')
    new File(idsRes, 'values').mkdirs()
    new File(idsRes, 'values/ids.xml').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
            ids.collect { "    <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
    resDirs << idsRes
}
def assetDirs = ([appAssets] + libs.collect { new File(it[0], 'assets') }).findAll { hasFiles(it) }
String appPkg = xml(manifest).'@package'.text()
// R is generated in the code's namespace (android.rPackage), not in the manifest package (the application id)
String rPkg = props['android.rPackage'] ?: appPkg

genDir.deleteDir(); genDir.mkdirs()
File symDir = new File(target, 'aapt-symbols')
symDir.mkdirs()
def run = { List<String> c, String what ->
    def pr = new ProcessBuilder(c).redirectErrorStream(true).start()
    def text = pr.inputStream.text
    int code = pr.waitFor()
    text.readLines().findAll { it.trim() }.take(100).each { log.warn("[${what}] " + it) }
    if (code != 0) throw new IllegalStateException("${what} failed (exit ${code}): ${c.take(6).join(' ')} ...")
}
long t0 = System.currentTimeMillis()
def cmd
if (AAPT2) {
    // the aapt2 binary comes in a Maven artifact; unpack it once into target/aapt2/
    File a2dir = new File(target, 'aapt2')
    a2dir.mkdirs()
    def a2jar = system.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact('com.android.tools.build', 'aapt2', 'linux', 'jar',
            props['android.aapt2.version']), repos, null)).artifact.file
    File aapt2 = new File(a2dir, 'aapt2')
    if (!aapt2.canExecute() || aapt2.lastModified() < a2jar.lastModified()) {
        new ZipFile(a2jar).withCloseable { z -> aapt2.withOutputStream { os -> os << z.getInputStream(z.getEntry('aapt2')) } }
        aapt2.setExecutable(true)
    }
    // compile each AAR's res once (cached next to the unpacked AAR), the app's res every time
    def overlays = []
    libs.each { l ->
        File res = new File(l[0], 'res'), flat = new File(l[0], 'res-aapt2.zip')
        if (!hasFiles(res)) return
        if (!flat.isFile() || flat.lastModified() < new File(l[0], '.unpacked').lastModified())
            run([aapt2.path, 'compile', '--dir', res.path, '-o', flat.path], 'aapt2 compile')
        overlays << flat
    }
    File appFlat = new File(a2dir, 'app-res.zip')
    appFlat.delete()
    if (hasFiles(appRes)) { run([aapt2.path, 'compile', '--dir', appRes.path, '-o', appFlat.path], 'aapt2 compile'); }
    cmd = [aapt2.path, 'link', '-o', apk.path, '-I', include.path, '--manifest', mergedManifest.path,
           '--java', genDir.path, '--output-text-symbols', new File(symDir, 'R.txt').path, '--auto-add-overlay']
    overlays.reverse().each { cmd += ['-R', it.path] }    // -R: later wins -> dependencies first, app last
    if (appFlat.isFile()) cmd += ['-R', appFlat.path]
    resDirs = [appRes] + overlays                          // for the log line below
} else {
    if (!System.getenv('PATH').split(File.pathSeparator).any { new File(it, 'aapt').canExecute() })
        throw new IllegalStateException("aapt not found on PATH: apt-get install -y aapt")
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-m', '-J', genDir.path, '--output-text-symbols', symDir.path,
           '-M', mergedManifest.path, '-I', include.path, '-F', apk.path, '--custom-package', rPkg]
    resDirs.each { cmd += ['-S', it.path] }                // -S: first wins -> app first, then dependents before dependencies
}
assetDirs.each { cmd += ['-A', it.path] }
def shown = []
cmd.eachWithIndex { String arg, int i -> if (i > 0 && cmd[i - 1].startsWith('-') && !arg.startsWith('-') && !['-f', '-m', '--auto-add-overlay', '--no-version-vectors'].contains(cmd[i - 1])) shown[-1] += ' ' + arg else shown << arg }
new File(target, 'aapt-command.txt').text = shown.join(' \\\n  ') + '\n'
run(cmd, AAPT2 ? 'aapt2' : 'aapt')
long tAapt = System.currentTimeMillis() - t0

// R classes of the libraries: each AAR's R.txt names the symbols its code uses; values come from the
// app's final symbol table (aapt --extra-packages would give every library a full copy: 2.8 MB each).
def readSymbols = { File f ->
    def m = new LinkedHashMap()
    f.eachLine('UTF-8') { String line ->
        def parts = line.trim().split(' ', 4)
        if (parts.length == 4) m["${parts[1]} ${parts[2]}".toString()] = [parts[0], parts[3]]
    }
    m
}
def appSymbols = readSymbols(new File(symDir, 'R.txt'))
int rCount = 0
def missing = []
libs.groupBy { it[1] }.each { String pkg, List ls ->
    if (!pkg || pkg == appPkg || pkg == rPkg) return
    def want = new LinkedHashSet()
    ls.each { l -> File rtxt = new File(l[0], 'R.txt'); if (rtxt.isFile()) want.addAll(readSymbols(rtxt).keySet()) }
    if (!want) return
    def byType = new TreeMap()
    want.each { String key ->
        def v = appSymbols[key]
        if (v == null) { missing << "${pkg}:${key}"; return }
        def (type, name) = key.split(' ')
        byType.computeIfAbsent(type) { [] } << "        public static final ${v[0]} ${name} = ${v[1]};"
    }
    File rf = new File(genDir, pkg.replace('.', '/') + '/R.java')
    rf.parentFile.mkdirs()
    rf.withWriter('UTF-8') { w ->
        w << "/* generated by android-build.groovy from the AAR's R.txt and the app's symbols */\n"
        w << "package ${pkg};\n\npublic final class R {\n    private R() {}\n"
        byType.each { type, lines -> w << "    public static final class ${type} {\n        private ${type}() {}\n" << lines.join('\n') << "\n    }\n" }
        w << "}\n"
    }
    rCount++
}
if (missing) log.warn("[android] ${missing.size()} library R symbols not in the app's resources, left out, e.g. ${missing.take(5)}")
say "${AAPT2 ? 'aapt2' : 'aapt'} ${tAapt} ms: ${resDirs.size()} res dirs -> ${apk.name}; R.java for ${rPkg} + ${rCount} library packages"
project.addCompileSourceRoot(genDir.path)
// stand-ins for outside code that no registry serves: a second source root
File stubs = new File(project.basedir, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)

// ---- 4. Robolectric: where the compiled resources are ------------------------------------------------
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def p = new Properties()
p['android_merged_manifest'] = mergedManifest.absolutePath
p['android_merged_resources'] = appRes.absolutePath
p['android_merged_assets'] = appAssets.absolutePath
p['android_resource_apk'] = apk.absolutePath
p['android_custom_package'] = appPkg
cfg.withWriter { p.store(it, 'written by android-build.groovy') }
say "done in ${System.currentTimeMillis() - tStart} ms"

// ---- 5. class path for running tests / the app outside Surefire (run-app.sh) ---------------------------
new File(target, 'test-classpath.txt').text = project.testClasspathElements.join(File.pathSeparator) + '\n'
